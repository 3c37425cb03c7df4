package com.talnora.fpl.ita.secu.bw.client.internal;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class ChannelOffset {
    public int index;
    public char charA;
    public char charB;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
