/*
 * Mutable box whose public value field stays null unless the one-argument constructor sets it.
 */
package app.barcode3;

public final class ValueHolder2 {
   public Object value;

   public ValueHolder2() {
   }

   public ValueHolder2(Object value) {
      this.value = value;
   }
}
