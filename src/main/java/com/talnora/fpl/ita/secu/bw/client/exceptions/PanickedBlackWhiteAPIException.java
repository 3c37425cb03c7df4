package com.talnora.fpl.ita.secu.bw.client.exceptions;

public class PanickedBlackWhiteAPIException extends BlackWhiteException{
    public static final int[] table = {};
    public static int state = 1;
    public static int counter = 0;

    /**
     * Instantiates a new BlackWhite exception.
     *
     * @param message the message
     */
    public PanickedBlackWhiteAPIException(String message) {
        super(message);
    }
}
