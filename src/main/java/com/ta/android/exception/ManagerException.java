package com.ta.android.exception;

/**
 * Base of the exceptions the SDK's managers raise (biometrics, initialisation).
 */
public class ManagerException extends Exception {

    public ManagerException(String detailMessage) {
        super(detailMessage);
    }
}
