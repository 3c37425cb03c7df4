package com.quanofen.mobile.payee.entity;

import app.model.PreferenceKey;

import com.quanofen.mobile.payee.entity.converter.PreferenceEntityConverter;

import pj.f_2;

/**
 * Metadata of the Preferences database entity
 */
public final class PreferencesEntityInfo implements pj.c_2<Preferences> {
    public static final PreferencesCursor.PreferencesCursorFactory preferencesCursorFactory =
            new PreferencesCursor.PreferencesCursorFactory();
    public static final PreferencesIdGetter idGetter = new PreferencesIdGetter();
    public static final PreferencesEntityInfo INSTANCE = new PreferencesEntityInfo();

    public static final f_2<Preferences> keyProperty;
    public static final f_2<Preferences>[] properties;

    static {
        f_2 id = new f_2<>(INSTANCE, 1);
        // The 2 matches PreferencesCursor.keyColumn. Converter and stored type are paired here, as
        // in the cursor.
        keyProperty = new f_2<>(INSTANCE, 2, "key", "key",
                PreferenceEntityConverter.class, PreferenceKey.class);
        // The 3 matches PreferencesCursor.valueColumn.
        properties = new f_2[]{id, keyProperty, new f_2<>(INSTANCE, 2, 3, "value")};
    }

    @Override
    public final rj.b_2<Preferences> F() {
        return idGetter;
    }

    @Override
    public final f_2<Preferences>[] K() {
        return properties;
    }

    @Override
    public final Class<Preferences> N() {
        return Preferences.class;
    }

    @Override
    public final String U() {
        return "Preferences";
    }

    @Override
    public final rj.a_2<Preferences> X() {
        return preferencesCursorFactory;
    }

    public static final class PreferencesIdGetter implements rj.b_2<Preferences> {
    }
}
