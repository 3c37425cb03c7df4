/*
 * Final key type that overrides equality and hashing with its own methods.
 */
package app.barcode3;

public final class ResultKey
{
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
