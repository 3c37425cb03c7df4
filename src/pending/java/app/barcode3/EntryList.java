/*
 * List view over an ImmutableEntrySet whose array holds keys and values side by side; each entry
 * is built on demand from two slots.
 */
package app.barcode3;

import app.packageinfo.CoroutineScopeUtils;
import java.util.AbstractMap;

public final class EntryList extends ImmutableList {
    public final ImmutableEntrySet map;

    @Override
    public final Object get(int index) {
        ImmutableEntrySet entrySet = this.map;
        CoroutineScopeUtils.checkElementIndex(index, entrySet.entryCount);
        // Entry i uses slots 2i and 2i+1, so index 3 reads the key at 6 and the value at 7;
        // getClass() fails fast if either slot is null.
        int i = index + index;
        Object obj = entrySet.alternatingEntries[i];
        obj.getClass();
        Object obj2 = entrySet.alternatingEntries[i + 1];
        obj2.getClass();
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    public EntryList(ImmutableEntrySet entrySet) {
        this.map = entrySet;
    }

    @Override
    public final int size() {
        return this.map.entryCount;
    }
}
