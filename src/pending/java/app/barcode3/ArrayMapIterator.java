/*
 * Walks a CompactHashMap by slot index, and a subclass's valueAt turns each index into the value
 * handed out. The iterator copies the map's modCount when it is created. From then on, next and
 * remove throw ConcurrentModificationException whenever the two differ. remove deletes through the
 * map and adjusts both counters so the walk can continue.
 */
package app.barcode3;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class ArrayMapIterator implements Iterator, j$.util.Iterator {
  public final CompactHashMap map;
  /**
   * Must stay equal to map.modCount. remove adds 32 here, so the check in next passes afterwards
   * only if the map's removal raised modCount by the same amount.
   */
  public int expectedModCount;
  /**
   * Index to hand out next, or -1 when none is left; an empty map starts at -1.
   */
  public int nextIndex;
  public int lastReturnedIndex;

  public ArrayMapIterator(CompactHashMap compactHashMap) {
    this.map = compactHashMap;
    this.expectedModCount = compactHashMap.modCount;
    this.nextIndex = compactHashMap.isEmpty() ? -1 : 0;
    this.lastReturnedIndex = -1;
  }

  @Override
  public final void forEachRemaining(Consumer consumer) {
    Iterator$_CC.$default$forEachRemaining(this, consumer);
  }

  @Override
  public final void forEachRemaining(java.util.function.Consumer consumer) {
    Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(consumer));
  }

  @Override
  public final boolean hasNext() {
    return this.nextIndex >= 0;
  }

  @Override
  public final Object next() {
    CompactHashMap compactHashMap = this.map;
    if (compactHashMap.modCount != this.expectedModCount) {
      throw new ConcurrentModificationException();
    }
    if (hasNext()) {
      int i = this.nextIndex;
      this.lastReturnedIndex = i;
      Object next = valueAt(i);
      int following = this.nextIndex + 1;
      this.nextIndex = following;
      if (following >= compactHashMap.size) {
        this.nextIndex = -1;
      }
      return next;
    }
    throw new NoSuchElementException();
  }

  @Override
  public final void remove() {
    int hasLastReturned;
    CompactHashMap compactHashMap = this.map;
    if (compactHashMap.modCount == this.expectedModCount) {
      int i = this.lastReturnedIndex;
      if (i >= 0) {
        hasLastReturned = 1;
      } else {
        hasLastReturned = 0;
      }
      if (hasLastReturned != 0) {
        this.expectedModCount += 32;
        Object[] objArr = compactHashMap.keys;
        objArr.getClass();
        compactHashMap.remove(objArr[i]);
        // Steps back so the next call reads index i again, matching a map that now holds one entry
        // fewer. Example: with size 3, next returns index 0 and leaves nextIndex at 1; remove
        // makes size 2 and nextIndex 0. After the last element nextIndex is -1 and becomes -2,
        // which hasNext still treats as done.
        this.nextIndex--;
        this.lastReturnedIndex = -1;
        return;
      }
      throw new IllegalStateException("no calls to next() since the last call to remove()");
    }
    throw new ConcurrentModificationException();
  }

  public abstract Object valueAt(int i);
}
