/*
 * Plain mutable holder of three public int fields; no logic.
 */
package com.talnora.fpl.ita.secu.bw.client.internal;

public class DecodeBuffer {
    public int index;
    public int previous;
    public int pending;
}
