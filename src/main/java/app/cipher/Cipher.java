package app.cipher;

/**
 * Stand-in for the missing holder of the SDK's hidden-string substitution tables. It decodes
 * nothing: the tables are left empty (their data is not in the tree and is not supplied here), so
 * CipherTables.substitute fails on any lookup instead of producing text.
 */
public final class Cipher {
    public static final Cipher tables = new Cipher();

    public final int[][] substitutionTables = {{}, {}, {}, {}};

    private Cipher() {
    }
}
