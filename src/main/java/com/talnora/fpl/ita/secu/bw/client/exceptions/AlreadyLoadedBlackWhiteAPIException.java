/*
 * Exception thrown with a caller-supplied message; it also exposes public mutable static counters
 * and a static char array.
 */
package com.talnora.fpl.ita.secu.bw.client.exceptions;

public class AlreadyLoadedBlackWhiteAPIException extends BlackWhiteException {
    public static int flowCounter;
    public static int flowState = 1;
    public static final char[] ENCODED_CHARS = {};

    public AlreadyLoadedBlackWhiteAPIException(String message) {
        super(message);
    }
}
