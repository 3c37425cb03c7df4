package com.talnora.fpl.ita.secu.bw.client.internal;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class ByteMixer {
    public int index;
}
