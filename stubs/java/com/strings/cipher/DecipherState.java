package com.strings.cipher;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class DecipherState {
    public int index;
    public char value;
    public int position;
    public int offset;
    public char result;
}
