/*
 * Iterator over a CompactHashMap that turns each index it is given into the value stored in that
 * slot, so it walks the map's values.
 */
package app.barcode3;

public final class IndexedValues extends HashIterator {
    public final CompactHashMap table;
    
    @Override
    public final Object valueAt(int n) {
        final CompactHashMap compactHashMap = this.table;
        final Object[] values = compactHashMap.values;
        values.getClass();
        return values[n];
    }
    
    public IndexedValues(final CompactHashMap table) {
        super(table);
        this.table = table;
    }
}
