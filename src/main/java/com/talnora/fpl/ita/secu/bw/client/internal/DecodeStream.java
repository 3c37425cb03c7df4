/*
 * Plain mutable holder of two public int fields, previous and position.
 */
package com.talnora.fpl.ita.secu.bw.client.internal;

public class DecodeStream {
    public int previous;
    public int position;
}
