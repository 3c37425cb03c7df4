/*
 * Presents an immutable collection whose contents, copying and iteration all come from a list,
 * while membership questions go to a map lookup instead of a scan of that list.
 */
package app.barcode3;

import java.util.Iterator;

public final class ImmutableEntrySet2 extends ImmutableCollection {
  public final transient ImmutableMap map;
  public final transient ImmutableList list;

  public ImmutableEntrySet2(ImmutableMap immutableMap, RegularImmutableList regularImmutableList) {
    this.map = immutableMap;
    this.list = regularImmutableList;
  }

  @Override
  public final int copyIntoArray(int i, Object[] objArr) {
    return this.list.copyIntoArray(i, objArr);
  }

  @Override
  public final boolean contains(Object obj) {
    // An object counts as contained only when looking it up as a map key yields a value.
    if (this.map.get(obj) != null) {
      return true;
    }
    return false;
  }

  @Override
  public final Iterator iterator() {
    // Both iterator and unmodifiableIterator start at index 0 of the list.
    return this.list.listIterator(0);
  }

  @Override
  public final UnmodifiableIterator unmodifiableIterator() {
    return this.list.listIterator(0);
  }

  // The backing map always holds a single entry.
  @Override
  public final int size() {
    ((ModuleMap) this.map).getClass();
    return 1;
  }
}
