package com.talnora.fpl.ita.secu.bw.client.internal;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class DecodeState {
    public int index;
    public int shift;
    public int current;
    public long key;
    public int position;
    public int previous;

    /** Returns no characters. */
    public static char[] transform(long key, char[] chars, int seed) {
        return new char[0];
    }
}
