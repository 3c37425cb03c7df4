package com.crypto.strings;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep (loop position and the two block halves); swapOrder leaves the key untouched and roundFunction returns 0. It decodes nothing and holds no key or table.
 */
public final class getCipher {
    public int position;
    public int left;
    public int right;

    public static void swapOrder(int[] subkeys) {
    }

    public static int roundFunction(int half) {
        return 0;
    }
}
