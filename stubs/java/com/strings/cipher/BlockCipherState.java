package com.strings.cipher;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class BlockCipherState {
    public int index;
    public int left;
    public int right;

    /** Leaves the key schedule as it is. */
    public static void swapKeyOrder(int[] keys) {
    }

    /** Returns 0: no round is computed. */
    public static int roundFunction(int half) {
        return 0;
    }
}
