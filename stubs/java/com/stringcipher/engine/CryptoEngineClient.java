package com.stringcipher.engine;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree (not the crypto
 * engine client of com.alremex.bfi.sea.cryptoengine.client): it only holds the state its callers keep.
 * It decodes nothing and holds no key or table.
 */
public final class CryptoEngineClient {
    public int position;
    public int count;
    public int counter;
    public char current;
    public char previous;
}
