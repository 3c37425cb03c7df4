/*
 * Static ObjectBox metadata for the Preferences entity: a cursor factory, an id getter and three
 * properties, exposed through the EntityInfo methods. The key property is declared with
 * PreferenceEntityConverter and the PrefKeyEnum type, while value is a plain property. Every
 * accessor returns the same static objects, so all callers share them.
 */
package com.quanofen.mobile.payee.entity;

import preferences.PreferencesCursorFactory;
import preferences.SessionManager;

import com.quanofen.mobile.payee.entity.converter.PreferenceEntityConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class Preferences_ implements EntityInfo<Preferences> {
    public static final PreferencesCursorFactory cursorFactory =
            new PreferencesCursorFactory(13);

    public static final SessionManager idGetter =
            new SessionManager(13);

    public static final Preferences_ INSTANCE = new Preferences_();

    public static final Property<Preferences> key;

    public static final Property<Preferences> value;

    public static final Property<Preferences>[] properties;

    static {
        Property<Preferences> property = new Property<>(1);
        key = new Property<>(
                2,
                "key",
                "key",
                PreferenceEntityConverter.class,
                PrefKeyEnum.class);
        value = new Property<>(3, "value");
        // getAllProperties reports the properties in this array order. The first element is the
        // unnamed property built above, which has no static field of its own.
        properties = new Property[]{property, key, value};
    }

    @Override
    public final Class<Preferences> getEntityClass() {
        return Preferences.class;
    }

    @Override
    public final String g() {
        return "Preferences";
    }

    @Override
    public final Na.a_2 n() {
        return cursorFactory;
    }

    @Override
    public final Property<Preferences>[] getAllProperties() {
        return properties;
    }
}
