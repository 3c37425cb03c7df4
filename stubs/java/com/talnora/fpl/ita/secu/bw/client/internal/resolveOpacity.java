package com.talnora.fpl.ita.secu.bw.client.internal;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep (block position and the two block halves); transformKeys leaves the keys
 * untouched and roundFunction returns 0. It decodes nothing and holds no key or table.
 */
public final class resolveOpacity {
    public int removeMslAltitude;
    public int nextFloat;
    public int cancel;

    public static void transformKeys(int[] keys) {
    }

    public static int roundFunction(int half) {
        return 0;
    }
}
