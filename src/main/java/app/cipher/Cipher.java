package app.cipher;

/**
 * Stand-in for the missing holder of the SDK's hidden-string substitution tables. It decodes
 * nothing: their data is not in the tree and is not supplied here. The four tables hold 256 zeros
 * each, so CipherTables.substitute runs (the SDK's start goes on) and always gives 0: the texts
 * the SDK builds from them are meaningless, never the hidden ones.
 */
public final class Cipher {
    public static final Cipher tables = new Cipher();

    public final int[][] substitutionTables = new int[4][256];

    private Cipher() {
    }
}
