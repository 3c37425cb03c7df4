/*
 * Stores a PrefKeyEnum property in ObjectBox as its constant name and reads it back by that name.
 * Both directions refuse null through the Kotlin parameter checks, which throw rather than pass
 * null through, so a null property or a null column fails at once.
 */
package com.quanofen.mobile.payee.entity.converter;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.converter.PropertyConverter;

import com.quanofen.mobile.payee.entity.PrefKeyEnum;

public final class PreferenceEntityConverter implements PropertyConverter<PrefKeyEnum, String> {

    public static final int $stable = 0;

    @Override
    public String convertToDatabaseValue(PrefKeyEnum entityProperty) {
        Intrinsics.checkNotNullParameter(entityProperty, "entityProperty");
        // name() gives the declared identifier, so the text stored does not depend on any label or
        // ordinal.
        return entityProperty.name();
    }

    @Override
    public PrefKeyEnum convertToEntityProperty(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        // Stored text must exactly match a PrefKeyEnum constant name; renaming a constant breaks
        // existing rows.
        return PrefKeyEnum.valueOf(databaseValue);
    }
}
