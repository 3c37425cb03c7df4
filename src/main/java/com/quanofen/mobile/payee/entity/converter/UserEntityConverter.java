/*
 * Converts a UserStatusKeyEnum login state to its constant name for ObjectBox and back. NOT_LOGGED
 * stands in whenever the value is null, so neither the entity nor the column ever receives null.
 */
package com.quanofen.mobile.payee.entity.converter;

import io.objectbox.converter.PropertyConverter;

import com.quanofen.mobile.payee.entity.UserStatusKeyEnum;

public final class UserEntityConverter implements PropertyConverter<UserStatusKeyEnum, String> {

    public static final int $stable = 0;

    @Override
    public String convertToDatabaseValue(UserStatusKeyEnum loginState) {
        if (loginState != null) {
            String name = loginState.name();
            if (name != null) {
                return name;
            }
        }
        return UserStatusKeyEnum.NOT_LOGGED.name();
    }

    @Override
    public UserStatusKeyEnum convertToEntityProperty(String databaseValue) {
        UserStatusKeyEnum loginState;
        if (databaseValue != null) {
            // An unknown stored name makes valueOf throw IllegalArgumentException. Only a null
            // column falls back to NOT_LOGGED.
            loginState = UserStatusKeyEnum.valueOf(databaseValue);
            if (loginState != null) return loginState;
        }
        return UserStatusKeyEnum.NOT_LOGGED;
    }
}
