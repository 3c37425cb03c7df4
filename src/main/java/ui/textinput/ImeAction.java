/*
 * Maps integer IME action codes to display names; instances carry no state.
 */
package ui.textinput;

/**
 * Ime action, named by {@link #nameOf(int)}.
 */
public final class ImeAction {

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        // Any two ImeAction objects compare equal, which matches the constant hash code below.
        if (!(other instanceof ImeAction)) {
            return false;
        }

        return true;
    }

    /**
     * Always throws, so no instance is ever created.
     */
    public ImeAction() {
        throw null;
    }

    /**
     * Codes 0 through 7 map in order, so 3 gives Search; anything else, such as 8 or -1, gives
     * Invalid.
     */
    public static java.lang.String nameOf(int imeAction) {
        return imeAction == 0 ? "None"
                : imeAction == 1 ? "Default"
                : imeAction == 2 ? "Go"
                : imeAction == 3 ? "Search"
                : imeAction == 4 ? "Send"
                : imeAction == 5 ? "Previous"
                : imeAction == 6 ? "Next" : imeAction == 7 ? "Done" : "Invalid";
    }

    @java.lang.Override()
    public final int hashCode() {
        return 0;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        // Always None, since code 0 maps to None.
        return nameOf(0);
    }
}
