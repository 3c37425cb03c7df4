/*
 * Entry-set view of a CompactHashMap. Each operation first asks the map for a delegate map and,
 * when one exists, forwards to that map's entry set. Otherwise it works on the map's own table,
 * key and value arrays. clear and size pass straight to the map.
 */
package app.barcode3;

import hashing.HashTables;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final CompactHashMap backing;
    
    public final void clear() {
        this.backing.clear();
    }
    
    public final boolean contains(final Object o) {
        final CompactHashMap backing = this.backing;
        final Map delegate = backing.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            // An entry matches only if its key is present and the value stored at that index
            // equals the entry's value.
            final int index = backing.indexOf(entry.getKey());
            if (index != -1) {
                final Object[] values = backing.values;
                values.getClass();
                if (Clock.safeEquals(values[index], entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public final Iterator iterator() {
        final CompactHashMap backing = this.backing;
        final Map delegate = backing.delegateOrNull();
        return (delegate != null) ? delegate.entrySet().iterator() : new EntryIterator(backing);
    }
    
    public final boolean remove(final Object o) {
        final CompactHashMap backing = this.backing;
        final Map delegate = backing.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry)o;
            if (backing.needsAllocArrays()) {
                return false;
            }
            // The low five bits of metadata give the table size as a power of two: bits equal to 4
            // give 1 << 4 = 16 and a mask of 15.
            final int mask = (1 << (backing.metadata & 0x1F)) - 1;
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            final Object table = backing.table;
            table.getClass();
            final int[] entries = backing.entries;
            entries.getClass();
            final Object[] keys = backing.keys;
            keys.getClass();
            final Object[] values = backing.values;
            values.getClass();
            // A result of -1 means no entry was removed, and the map's size and metadata are then
            // left as they were.
            final int index = HashTables.removeEntry(key, value, mask, table, entries, keys, values);
            if (index == -1) {
                return false;
            }
            backing.moveLastEntry(index, mask);
            --backing.size;
            // Adding 32 (1 << 5) changes only the bits above the low five, so the table size read
            // from metadata stays the same.
            backing.metadata += 32;
            return true;
        }
        return false;
    }
    
    public final int size() {
        return this.backing.size();
    }
    
    public EntrySetView(final CompactHashMap backing) {
        super();
        this.backing = backing;
    }
}
