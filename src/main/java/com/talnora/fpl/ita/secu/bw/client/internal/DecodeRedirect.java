/*
 * Plain mutable holder of one public int field, previous.
 */
package com.talnora.fpl.ita.secu.bw.client.internal;

public class DecodeRedirect {
    public int previous;
}
