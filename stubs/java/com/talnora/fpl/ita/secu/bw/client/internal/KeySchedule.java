package com.talnora.fpl.ita.secu.bw.client.internal;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class KeySchedule {
    public int index;
    public int left;
    public int right;

    /** Leaves the key schedule as it is. */
    public static void expandKey(int[] keys) {
    }

    /** Returns 0: no round is computed. */
    public static int substitute(int half) {
        return 0;
    }
}
