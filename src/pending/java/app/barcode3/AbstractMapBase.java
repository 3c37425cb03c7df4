/*
 * Gives grouped-map subclasses map and key-set views that are built on first request, then cached
 * in transient fields and reused. Equality, hashing and text all come from the map view. Both
 * views cast this to MultimapBase, so every subclass must be one or the first call throws
 * ClassCastException.
 */
package app.barcode3;

import java.util.Map;
import java.util.Set;

public abstract class AbstractMapBase implements GroupedMap {

    public transient MapCache mapCache;
    public transient EntrySetView2 keySetCache;

    public final Map asMap() {
        MapCache cached = this.mapCache;
        return cached == null ? (this.mapCache = new MapCache(((MultimapBase) this), ((MultimapBase) this).map)) : cached;
    }

    public final Set keySet() {
        EntrySetView2 cached = this.keySetCache;
        return cached == null ? (this.keySetCache = new EntrySetView2(((MultimapBase) this), ((MultimapBase) this).map)) : cached;
    }

    /**
     * Equal to any GroupedMap whose map view is equal, whatever its class; hashCode uses the same
     * view, so equal objects hash alike.
     */
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof GroupedMap) && asMap().equals(((GroupedMap) obj).asMap()));
    }

    public final int hashCode() {
        return asMap().hashCode();
    }

    public final String toString() {
        return ((MapCache) asMap()).map.toString();
    }
}
