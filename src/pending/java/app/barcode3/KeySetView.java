/*
 * Exposes the keys of a CompactHashMap as a Set and forwards clear, contains and size to the map.
 * Iteration and removal go to the map's delegate Map when one exists; otherwise they work on the
 * compact storage.
 */
package app.barcode3;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Key set view backed by a {@code CompactHashMap}.
 */
public final class KeySetView extends AbstractSet {
  public final CompactHashMap map;

  public KeySetView(CompactHashMap compactHashMap) {
    this.map = compactHashMap;
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object obj) {
    return this.map.containsKey(obj);
  }

  @Override
  public final Iterator iterator() {
    CompactHashMap collection = this.map;
    Map delegate = collection.delegateOrNull();
    if (delegate != null) {
      // A non-null delegate holds the entries, so its own key set is used directly.
      return delegate.keySet().iterator();
    }
    return new KeyIterator(collection);
  }

  @Override
  public final boolean remove(Object obj) {
    CompactHashMap collection = this.map;
    Map delegate = collection.delegateOrNull();
    if (delegate != null) {
      return delegate.keySet().remove(obj);
    }
    // removeHelper returns the NOT_FOUND sentinel when the key is absent.
    if (collection.removeHelper(obj) != CompactHashMap.NOT_FOUND) {
      return true;
    }
    return false;
  }

  @Override
  public final int size() {
    return this.map.size();
  }
}
