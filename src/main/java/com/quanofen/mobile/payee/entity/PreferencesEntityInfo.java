/*
 * Describes the Preferences entity to ObjectBox: its name, class, properties, id getter and cursor
 * factory. The static fields are built once, when the class loads, and shared by every cursor. The
 * key property is declared with a converter, so the store maps between PrefKeyEnum and its stored
 * form.
 */
package com.quanofen.mobile.payee.entity;

import com.quanofen.mobile.payee.entity.converter.PreferenceEntityConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of the Preferences database entity
 */
public final class PreferencesEntityInfo implements EntityInfo<Preferences> {
    public static final PreferencesCursor.PreferencesCursorFactory preferencesCursorFactory =
            new PreferencesCursor.PreferencesCursorFactory();
    public static final PreferencesIdGetter idGetter = new PreferencesIdGetter();
    /**
     * Created before the static block, which passes INSTANCE to every Property; static fields
     * initialize in textual order.
     */
    public static final PreferencesEntityInfo INSTANCE = new PreferencesEntityInfo();

    public static final Property<Preferences> keyProperty;
    public static final Property<Preferences>[] properties;

    static {
        Property id = new Property<>(INSTANCE, 1);
        // The key is stored through PreferenceEntityConverter and read back as PrefKeyEnum; its id
        // 2 matches keyColumn in PreferencesCursor.
        keyProperty = new Property<>(INSTANCE, 2, "key", "key",
                PreferenceEntityConverter.class, PrefKeyEnum.class);
        // value uses id 3, matching valueColumn.
        properties = new Property[]{id, keyProperty, new Property<>(INSTANCE, 2, 3, "value")};
    }

    @Override
    public final IdGetter<Preferences> getIdGetter() {
        return idGetter;
    }

    @Override
    public final Property<Preferences>[] getAllProperties() {
        return properties;
    }

    @Override
    public final Class<Preferences> getEntityClass() {
        return Preferences.class;
    }

    @Override
    public final String getEntityName() {
        return "Preferences";
    }

    @Override
    public final CursorFactory<Preferences> getCursorFactory() {
        return preferencesCursorFactory;
    }

    public static final class PreferencesIdGetter implements IdGetter<Preferences> {
        @Override
        public long getId(Preferences object) {
            return object.getId();
        }
    }
}
