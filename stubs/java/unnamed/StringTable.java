package unnamed;

/**
 * Stand-in for the SDK's hidden string table (names looked up by number), which is not in the tree.
 * It decodes nothing: every lookup gives an empty text.
 */
public final class StringTable {

    private StringTable() {
    }

    public static String lookup(int id, long a, long b, boolean c, boolean d) {
        return "";
    }
}
