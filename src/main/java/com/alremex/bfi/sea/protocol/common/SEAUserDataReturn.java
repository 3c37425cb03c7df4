package com.alremex.bfi.sea.protocol.common;

/**
 * A key/value user data returned by the server.
 */
public class SEAUserDataReturn {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
