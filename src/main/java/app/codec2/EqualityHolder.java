/*
 * A final class that overrides Object's equals and hashCode, both declared final.
 */
package app.codec2;

public final class EqualityHolder {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        throw null;
    }
}
