package com.crypto.keys;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep; expand returns the characters it is given, unchanged. It decodes nothing and holds no key or table.
 */
public final class getRawKey {
    public int index;
    public int position;

    public static char[] expand(long key, char[] chars, int seed) {
        return chars;
    }
}
