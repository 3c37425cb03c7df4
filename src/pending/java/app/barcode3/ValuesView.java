/*
 * Collection view of a map's values: size, emptiness, membership and clear go straight to the map.
 * Removals first try the inherited AbstractCollection versions and, if those throw
 * UnsupportedOperationException, fall back to removing by key.
 */
package app.barcode3;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A view of the values of a map that supports {@code remove()} but not {@code addAll()} or
 * {@code add()}.
 */
public final class ValuesView extends AbstractCollection
{
    public final Map map;

    public ValuesView(Map map)
    {
        this.map = map;
    }

    /**
     * Clearing the view clears the whole map, keys included.
     */
    @Override
    public final void clear()
    {
        map.clear();
    }

    @Override
    public final boolean contains(Object obj)
    {
        return map.containsValue(obj);
    }

    @Override
    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator()
    {
        return new ValueIterator(map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object obj)
    {
        try
        {
            return super.remove(obj);
        }
        catch (UnsupportedOperationException e)
        {
            // The fallback removes only the first entry whose value matches, and returns right
            // after map.remove, so the entry set is never iterated past the change.
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
            {
                if (Clock.areEqual(obj, entry.getValue()))
                {
                    map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection)
    {
        // A null collection fails before any change is made.
        Objects.requireNonNull(collection);
        try
        {
            return super.removeAll(collection);
        }
        catch (UnsupportedOperationException e)
        {
            // Keys are gathered first and removed afterwards, so the map isn't changed while its
            // entry set is iterated; for {a=1, b=2, c=1}, removeAll([1]) removes a and c.
            HashSet keys = new HashSet();
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
            {
                if (collection.contains(entry.getValue()))
                {
                    keys.add(entry.getKey());
                }
            }
            return map.keySet().removeAll(keys);
        }
    }

    @Override
    public final boolean retainAll(Collection collection)
    {
        Objects.requireNonNull(collection);
        try
        {
            return super.retainAll(collection);
        }
        catch (UnsupportedOperationException e)
        {
            // Keeps the entries whose value is in collection: for {a=1, b=2}, retainAll([2])
            // leaves only b.
            HashSet keys = new HashSet();
            Map map = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet())
            {
                if (collection.contains(entry.getValue()))
                {
                    keys.add(entry.getKey());
                }
            }
            return map.keySet().retainAll(keys);
        }
    }

    @Override
    public final int size()
    {
        return map.size();
    }
}
