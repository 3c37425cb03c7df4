/*
 * Fixed-size list over a shared array that reads every second slot from an offset, with length
 * giving the element count.
 */
package app.barcode3;

import app.packageinfo.CoroutineScopeUtils;

public final class RegularImmutableList extends ImmutableList {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public RegularImmutableList(int offset, int length, Object[] elements) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int i) {
    CoroutineScopeUtils.checkElementIndex(i, this.length);
    // Elements sit at every second slot, starting at the offset.
    Object obj = this.elements[i + i + this.offset];
    // A null slot throws NullPointerException here rather than being returned.
    obj.getClass();
    return obj;
  }

  @Override
  public final int size() {
    return this.length;
  }
}
