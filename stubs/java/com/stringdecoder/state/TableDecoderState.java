package com.stringdecoder.state;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class TableDecoderState {
    public int position;
    public int current;
    public int previous;
    public int count;
    public int index;
}
