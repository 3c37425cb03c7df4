package com.cipher.core;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers (block-cipher state), which are not in the
 * tree: it only holds the state its callers keep. It decodes nothing: permuteKeys leaves the keys as they
 * are and roundFunction returns 0.
 */
public final class getCipher {
    public int left;
    public int right;
    public int index;

    public static void permuteKeys(int[] keys) {
    }

    public static int roundFunction(int half) {
        return 0;
    }
}
