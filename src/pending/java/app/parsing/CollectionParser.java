/*
 * JSON parser that reads text through one statically built reader shared by every instance. It
 * supplies a new LinkedList and a new LinkedHashMap as its empty list and map objects.
 */
package app.parsing;

import androidx.fragment.app.x_2;

import jsonpath.d_2;

import i7.h_2;
import i7.i_2;
import i7.q_2;
import i7.r_2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedList;

public final class CollectionParser extends x_2 {
    public static final r_2 rootAdapter;
    public final r_2 adapter = rootAdapter;

    @Override
    public final Object parse(String jsonString) throws d_2 {
        try {
            return adapter.e(jsonString);
        } catch (IOException e) {
            // An IOException from the reader is rethrown wrapped in d_2.
            throw new d_2(e);
        }
    }

    @Override
    public final Object i() {
        return new LinkedList();
    }

    @Override
    public final Object v() {
        // Insertion order is kept, so keys come back in the order they were added.
        return new LinkedHashMap();
    }

    // Builds the shared reader once, bound to Object as its root type
    static {
        q_2 mapper = new q_2();
        r_2 reader = new r_2(mapper, mapper.f);
        h_2 rootType = reader.a.c(Object.class);
        // A null rootType enters this branch, and so does any rootType whose equals(null) is
        // false, as the equals contract requires. The reader is then rewrapped with that root type
        // and its child reader.
        if (rootType == null || !rootType.equals(null)) {
            i_2 rootReader = reader.c(rootType);
            reader = new r_2(reader, reader.a, rootType, rootReader, null);
        }
        rootAdapter = reader;
    }
}
