package com.talnora.fpl.ita.secu.bw.client.internal;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers (not an exception despite its name), which
 * are not in the tree: it only holds the loop position and length its callers keep. It decodes nothing.
 */
public final class StreamCorruptedException {
    public int CipherOutputStream;
    public int prepare;
}
