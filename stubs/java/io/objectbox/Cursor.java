// Stand-in for ObjectBox (io.objectbox:objectbox-java): its native library has no Linux Arm build (no io.objectbox:objectbox-linux-arm64).
// Replaces io.objectbox.Cursor: the generated cursors hand their property values to the collect
// calls (property id, value pairs; flag 1 starts an object, flag 2 completes it), which stage
// them under the cursor handle and write the object to the store on completion.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Cursor<T> implements Closeable {
    static final int PUT_FLAG_FIRST = 1;
    static final int PUT_FLAG_COMPLETE = 2;

    /**
     * The static collect calls find the staged object through this map of handles, in Java; in
     * ObjectBox the collect methods are native and the handle refers to a cursor inside its native
     * library.
     */
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    private Map<Integer, Object> staged;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    @Override
    public void close() {
        // This only drops the handle from the map and frees nothing, unlike ObjectBox, whose close
        // also destroys the native cursor behind the handle.
        OPEN.remove(cursor);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = staging(cursor, flags);
        c.stage(idStr1, valueStr1);
        c.stage(idStr2, valueStr2);
        c.stage(idStr3, valueStr3);
        c.stage(idBA1, valueBA1);
        c.stage(idLong1, valueLong1);
        c.stage(idLong2, valueLong2);
        c.stage(idLong3, valueLong3);
        c.stage(idInt1, valueInt1);
        c.stage(idInt2, valueInt2);
        c.stage(idInt3, valueInt3);
        c.stage(idFloat1, valueFloat1);
        c.stage(idDouble1, valueDouble1);
        return c.complete(keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = staging(cursor, flags);
        c.stage(idStr1, valueStr1);
        c.stage(idStr2, valueStr2);
        c.stage(idStr3, valueStr3);
        c.stage(idStr4, valueStr4);
        return c.complete(keyIfComplete, flags);
    }

    private static Cursor<?> staging(long handle, int flags) {
        Cursor<?> c = OPEN.get(handle);
        if (c == null) {
            throw new IllegalStateException("Cursor " + handle + " is closed");
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.staged = new HashMap<>();
        } else if (c.staged == null) {
            throw new IllegalStateException("Put continued without a first collect call");
        }
        return c;
    }

    /** Id 0 marks an unused slot. */
    private void stage(int propertyId, Object value) {
        if (propertyId != 0) {
            staged.put(propertyId, value);
        }
    }

    private long complete(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> row = staged;
        staged = null;
        return tx.store.write(entityInfo, keyIfComplete, row);
    }
}
