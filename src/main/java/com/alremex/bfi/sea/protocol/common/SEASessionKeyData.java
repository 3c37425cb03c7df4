/*
 * Bean with a session key and its parameters, each a Base64 string. The JSON keys are skeyInB64
 * and paramInB64, with a capital B.
 */
package com.alremex.bfi.sea.protocol.common;

/**
 * Session key and its parameters, both in Base64.
 */
public class SEASessionKeyData {

    private String skeyInB64;
    private String paramInB64;

    public String getSkeyInB64() {
        return skeyInB64;
    }

    public void setSkeyInB64(String skeyInB64) {
        this.skeyInB64 = skeyInB64;
    }

    public String getParamInB64() {
        return paramInB64;
    }

    public void setParamInB64(String paramInB64) {
        this.paramInB64 = paramInB64;
    }
}
