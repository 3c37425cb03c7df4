package com.alremex.bfi.sea.wrapper.client.exception;

/** The SEA wrapper's configuration is missing or can't be read. */
public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}
