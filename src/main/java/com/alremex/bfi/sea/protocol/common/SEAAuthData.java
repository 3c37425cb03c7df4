/*
 * Bean carrying a PIN together with the server authentication context it answers. It is filled
 * through setters and read through getters, field by field.
 */
package com.alremex.bfi.sea.protocol.common;

/**
 * Authentication data: PIN and the authentication context it answers.
 */
public class SEAAuthData extends SEAPlainAuthData {

    private SEAAuthContext authContext;
    private String pin;

    public SEAAuthContext getAuthContext() {
        return authContext;
    }

    public void setAuthContext(SEAAuthContext authContext) {
        this.authContext = authContext;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
