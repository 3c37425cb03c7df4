package com.ta.android.diagtool.exception;

/** The device-check tool could not start or run. */
public class DiagtoolException extends Exception {

    public DiagtoolException(String message) {
        super(message);
    }
}
