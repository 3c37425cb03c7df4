// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.Box: puts, reads, queries and removes the objects of one entity class.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.util.List;

public class Box<T> {
    final BoxStore store;
    final Class<T> entityClass;

    Box(BoxStore store, Class<T> entityClass) {
        this.store = store;
        this.entityClass = entityClass;
    }

    /** Inserts (id 0) or replaces the object; returns its id, which the cursor also sets on it. */
    public long put(T entity) {
        return store.put(entityClass, entity);
    }

    public List<T> getAll() {
        return store.find(entityClass, row -> true);
    }

    public boolean remove(T entity) {
        return store.remove(entityClass, entity);
    }

    public QueryBuilder<T> query() {
        return InternalAccess.queryBuilder(this);
    }
}
