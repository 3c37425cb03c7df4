/*
 * Declares a final class whose equals and hashCode overrides are both final.
 */
package app.barcode3;

public final class ValueHolder {
  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
