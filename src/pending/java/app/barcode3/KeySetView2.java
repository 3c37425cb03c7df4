/*
 * Set of a map's keys whose contains, isEmpty and size read the backing map on every call.
 */
package app.barcode3;

import java.util.Map;
import java.util.Objects;

public class KeySetView2 extends BackedSet
{

    public final Map map;

    public KeySetView2(Map map)
    {
        // A null map is rejected here, not on the first query.
        Objects.requireNonNull(map);
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj)
    {
        return map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty()
    {
        return map.isEmpty();
    }

    @Override
    public final int size()
    {
        return map.size();
    }
}
