/*
 * Bean holding one PIN string, null until setPin is called.
 */
package com.alremex.bfi.sea.protocol.common;

/**
 * PIN data.
 */
public class SEAPinData {

    private String pin;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
