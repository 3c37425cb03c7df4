/*
 * Entry set of an ImmutableMap whose entries sit in one array as alternating keys and values,
 * entryCount of them. Membership is answered by looking the key up in the map. Iteration and
 * copying go through an EntryList built on first use and kept in asList.
 */
package app.barcode3;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSet {
    public final transient Object[] alternatingEntries;
    public final transient int entryCount;
    public final transient ImmutableMap map;

    @Override
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches, and a matching entry needs the map to hold
            // an equal value for its key.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        ImmutableList immutableList = this.asList;
        // The list is created once, on first use; later calls reuse the cached asList.
        if (immutableList == null) {
            EntryList entryList = new EntryList(this);
            this.asList = entryList;
            immutableList = entryList;
        }
        return immutableList.copyIntoArray(offset, dst);
    }

    @Override
    public final Iterator iterator() {
        return entryIterator();
    }

    @Override
    public final UnmodifiableIterator entryIterator() {
        ImmutableList immutableList = this.asList;
        if (immutableList == null) {
            EntryList entryList = new EntryList(this);
            this.asList = entryList;
            immutableList = entryList;
        }
        return immutableList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    public ImmutableEntrySet(ImmutableMap map, Object[] alternatingEntries, int entryCount) {
        this.map = map;
        this.alternatingEntries = alternatingEntries;
        this.entryCount = entryCount;
    }
}
