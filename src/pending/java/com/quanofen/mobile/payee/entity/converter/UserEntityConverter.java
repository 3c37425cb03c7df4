package com.quanofen.mobile.payee.entity.converter;

import io.objectbox.converter.PropertyConverter;

import domain.LoginState;

public final class UserEntityConverter implements PropertyConverter<LoginState, String> {

    public static final int $stable = 0;

    @Override
    public String convertToDatabaseValue(LoginState loginState) {
        if (loginState != null) {
            String name = loginState.name();
            if (name != null) {
                return name;
            }
        }
        // Null is never written: a missing state is stored as NOT_LOGGED's name.
        return LoginState.NOT_LOGGED.name();
    }

    @Override
    public LoginState convertToEntityProperty(String databaseValue) {
        LoginState loginState;
        // Only a null column falls back to NOT_LOGGED; unknown text goes to valueOf unchanged.
        if (databaseValue != null) {
            loginState = LoginState.valueOf(databaseValue);
            if (loginState != null) return loginState;
        }
        return LoginState.NOT_LOGGED;
    }
}
