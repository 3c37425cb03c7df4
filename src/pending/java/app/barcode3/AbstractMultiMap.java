/*
 * Extends AbstractMap with entry-set and values views, each made on first call, kept in a
 * transient field and returned on later calls.
 */
package app.barcode3;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractMultiMap extends AbstractMap {

    public transient ProfileRecord entrySetCache;
    public transient ValuesView valuesCache;

    public final Set entrySet() {
        ProfileRecord cached = this.entrySetCache;
        // The cast means entrySet works only when this object is a MapCache; on any other subclass
        // it throws ClassCastException.
        return cached == null ? (this.entrySetCache = new ProfileRecord((MapCache) this)) : cached;
    }

    public final Collection values() {
        ValuesView cached = this.valuesCache;
        if (cached != null) {
            return cached;
        }
        ValuesView created = new ValuesView(this);
        this.valuesCache = created;
        return created;
    }
}
