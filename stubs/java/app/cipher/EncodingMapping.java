package app.cipher;

/**
 * Stand-in for one of the SDK's hidden-string runtime helpers, which are not in the tree: it only holds
 * the state its callers keep. It decodes nothing and holds no key or table.
 */
public final class EncodingMapping {
    public static final Object lock = new Object();
    public static int countA;
    public static int countB;
}
