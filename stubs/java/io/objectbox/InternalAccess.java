// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.InternalAccess: lets the query package reach the store.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class InternalAccess {
    static <T> QueryBuilder<T> queryBuilder(Box<T> box) {
        return new QueryBuilder<>(box);
    }

    /** The objects of the box whose stored row (property id to stored value) the condition accepts. */
    public static <T> List<T> find(Box<T> box, Predicate<Map<Integer, Object>> condition) {
        return box.store.find(box.entityClass, condition);
    }
}
