package com.quanofen.mobile.payee.entity.converter;

import kotlin.jvm.internal.Intrinsics;

import io.objectbox.converter.PropertyConverter;

import domain.PreferenceKey;

public final class PreferenceEntityConverter implements PropertyConverter<PreferenceKey, String> {

    public static final int $stable = 0;

    @Override
    public String convertToDatabaseValue(PreferenceKey entityProperty) {
        // Null is rejected in both directions, so this column never holds null.
        Intrinsics.checkNotNullParameter(entityProperty, "entityProperty");
        return entityProperty.name();
    }

    @Override
    public PreferenceKey convertToEntityProperty(String databaseValue) {
        Intrinsics.checkNotNullParameter(databaseValue, "databaseValue");
        // Stored text must exactly match a PreferenceKey constant name; renaming a constant breaks
        // existing rows.
        return PreferenceKey.valueOf(databaseValue);
    }
}
