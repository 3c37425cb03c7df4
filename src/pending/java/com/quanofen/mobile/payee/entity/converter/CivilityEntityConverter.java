package com.quanofen.mobile.payee.entity.converter;

import app.timer.ClassNames;

import io.objectbox.converter.PropertyConverter;

import domain.LoginRequest;

public final class CivilityEntityConverter implements PropertyConverter<LoginRequest, String> {

    public static final int $stable = 0;

    @Override
    public String convertToDatabaseValue(LoginRequest civility) {
        // A null civility is stored as null; any other value is stored as its constant name.
        return civility != null ? civility.name() : null;
    }

    @Override
    public LoginRequest convertToEntityProperty(String databaseValue) {
        return ClassNames.fromValue(databaseValue);
    }
}
