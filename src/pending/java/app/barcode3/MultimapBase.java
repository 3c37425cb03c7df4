/*
 * Multimap base that keeps each key's values in a collection inside a map and counts all values in
 * totalSize.
 */
package app.barcode3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class MultimapBase extends MultimapCore implements Serializable {

  /**
   * Raised only when an add succeeds; transient, so serialization skips it.
   */
  public transient int totalSize;

  public final transient Map map;

  @Override
  public final boolean put(Object key, Long value)
  {
    Map map = this.map;
    Collection collection = (Collection) map.get(key);
    if (collection == null)
    {
      // The first value for a key creates an ArrayList of capacity 3.
      ArrayList list = new ArrayList<>(3);
      if (!list.add(value))
      {
        throw new AssertionError("New Collection violated the Collection spec");
      }
      totalSize++;
      map.put(key, list);
      return true;
    }
    if (collection.add(value))
    {
      totalSize++;
      return true;
    } else
    {
      return false;
    }
  }

  public MultimapBase(BackingMap backingMap) {
    // An empty map is required so that totalSize, which starts at 0, matches the contents.
    if (!backingMap.isEmpty()) {
      throw new IllegalArgumentException();
    }
    this.map = backingMap;
  }
}
