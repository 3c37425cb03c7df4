package com.talnora.fpl.ita.secu.bw.client.internal;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class CipherState {
    public int index;
    public char current;
    public int left;
    public int right;
    public long seed;

    /** Leaves the key schedule as it is. */
    public static void prepareKeys(int[] keys) {
    }

    /** Leaves the key schedule as it is. */
    public static void transformKey(int[] keys) {
    }

    /** Returns 0: no round is computed. */
    public static int roundFunction(int half) {
        return 0;
    }

    /** Returns 0: no round is computed. */
    public static int mix(int half) {
        return 0;
    }
}
