/*
 * Writes Preferences objects into the ObjectBox store. The factory creates a cursor for a
 * transaction's native cursor handle. put converts the enum key through the cursor's own
 * converter, writes the key and value in a single collect call, and stores the returned id back
 * into the entity.
 */
package com.quanofen.mobile.payee.entity;

import com.quanofen.mobile.payee.entity.converter.PreferenceEntityConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PreferencesCursor extends Cursor {
    public static final PreferencesEntityInfo.PreferencesIdGetter ID_GETTER = PreferencesEntityInfo.idGetter;

    /**
     * Each cursor has its own converter, which put uses to turn the key enum into its stored form.
     */
    public final PreferenceEntityConverter preferenceConverter = new PreferenceEntityConverter();

    public static final int keyColumn;
    public static final int valueColumn;

    static {
        // Reading the entity info makes sure it is initialized
        PreferencesCursorFactory keySource = PreferencesEntityInfo.preferencesCursorFactory;
        keyColumn = 2;
        PreferencesCursorFactory valueSource = PreferencesEntityInfo.preferencesCursorFactory;
        valueColumn = 3;
    }

    public static final class PreferencesCursorFactory implements CursorFactory<Preferences> {
        @Override
        public final Cursor<Preferences> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PreferencesCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(Object o) {
        Preferences entity = (Preferences) o;
        return entity.getId();
    }

    @Override
    public final long put(Object o) {
        Preferences entity = (Preferences) o;
        PrefKeyEnum key = entity.key;
        // A null key or value gives column 0, which makes the native call skip that property.
        int __id2 = key != null ? keyColumn : 0;
        String value = entity.value;
        // The converter is called only when the key is non-null, so it never receives null from
        // put.
        int __id3 = value != null ? valueColumn : 0;

        // Flags 3: first and complete put in a single call
        long id = collect313311(this.cursor, entity.getId(), 3,
                __id2,
                __id2 != 0 ? preferenceConverter.convertToDatabaseValue(key) : null,
                __id3, value, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // Writing the id back lets a new entity (id 0) learn its assigned id, so saving it again
        // updates the same row.
        entity.setId(id);
        return id;
    }

    public PreferencesCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PreferencesEntityInfo.INSTANCE, boxStore);
    }
}
