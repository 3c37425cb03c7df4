// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.query.Query: runs the built conditions, objects in id order.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.InternalAccess;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> implements java.io.Closeable {
    private final Box<T> box;
    private final List<Predicate<Map<Integer, Object>>> conditions;

    Query(Box<T> box, List<Predicate<Map<Integer, Object>>> conditions) {
        this.box = box;
        this.conditions = conditions;
    }

    public List<T> find() {
        return InternalAccess.find(box, row -> conditions.stream().allMatch(c -> c.test(row)));
    }

    /** This stand-in holds nothing native, so there is nothing to free. */
    @Override
    public void close() {
    }
}
