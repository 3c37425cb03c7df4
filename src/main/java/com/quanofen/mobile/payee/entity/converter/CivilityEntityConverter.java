/*
 * Maps a Civility enum to its constant name for ObjectBox storage and back again, and passes null
 * through unchanged in both directions.
 */
package com.quanofen.mobile.payee.entity.converter;

import io.objectbox.converter.PropertyConverter;

import com.quanofen.mobile.payee.entity.Civility;

public final class CivilityEntityConverter implements PropertyConverter<Civility, String> {

    public static final int $stable = 0;

    @Override
    public String convertToDatabaseValue(Civility civility) {
        return civility != null ? civility.name() : null;
    }

    @Override
    public Civility convertToEntityProperty(String databaseValue) {
        // valueOf throws IllegalArgumentException if the stored text matches no Civility constant
        // name exactly, case included.
        return databaseValue != null ? Civility.valueOf(databaseValue) : null;
    }
}
