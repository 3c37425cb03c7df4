package com.talnora.fpl.ita.secu.bw.client.internal;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep (block position and the two block halves); expandKey leaves the key untouched,
 * transform returns 0 and process returns no characters. It decodes nothing and holds no key or table.
 */
public final class BlockCipher {
    public int index;
    public int left;
    public int right;
    public int counter;

    public static void expandKey(int[] key) {
    }

    public static int transform(int half) {
        return 0;
    }

    /** Returns no characters: nothing is decoded. */
    public static char[] process(long key, char[] input, int offset) {
        return new char[0];
    }
}
