package com.alremex.bfi.sea.protocol.common;

/**
 * A key/value pair sent or received in clear.
 */
public class SEAClearData {

    private String key;
    private String value;

    public SEAClearData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
