package com.alremex.bfi.sea.protocol.common;

/**
 * Data trusted (ciphered/signed) by the crypto engine, with the name of the class it holds.
 */
public class SEATrustedData {

    private String data;
    private String className;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
