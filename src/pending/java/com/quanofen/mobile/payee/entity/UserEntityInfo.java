package com.quanofen.mobile.payee.entity;

import app.model.LoginRequest;
import app.model.LoginState;

import com.quanofen.mobile.payee.entity.converter.CivilityEntityConverter;
import com.quanofen.mobile.payee.entity.converter.UserEntityConverter;

import pj.f_2;

/**
 * Metadata of the User database entity
 */
public final class UserEntityInfo implements pj.c_2<User> {
    public static final UserCursor.UserCursorFactory userCursorFactory = new UserCursor.UserCursorFactory();
    public static final UserIdGetter idGetter = new UserIdGetter();
    public static final UserEntityInfo INSTANCE = new UserEntityInfo();

    public static final f_2<User> identifierProperty;
    public static final f_2<User>[] properties;

    static {
        // Each property's second number, or the lone number in a converter entry, must equal the
        // matching UserCursor column, e.g. token 15 and civility 18.
        f_2 id = new f_2<>(INSTANCE, 9);
        identifierProperty = new f_2<>(INSTANCE, 1, 12, "identifier");
        properties = new f_2[]{id, identifierProperty,
                new f_2<>(INSTANCE, 2, 10, "mail"),
                new f_2<>(INSTANCE, 3, 15, "token"),
                new f_2<>(INSTANCE, 18, "civility", "civility", CivilityEntityConverter.class, LoginRequest.class),
                new f_2<>(INSTANCE, 5, 14, "firstName"),
                new f_2<>(INSTANCE, 6, 11, "lastName"),
                new f_2<>(INSTANCE, 7, 19, "birthDate"),
                new f_2<>(INSTANCE, 8, 13, "phone"),
                new f_2<>(INSTANCE, 9, 7, "rememberMe"),
                new f_2<>(INSTANCE, 10, 17, "secretsAnswered"),
                new f_2<>(INSTANCE, 11, 20, "enrolmentDate"),
                new f_2<>(INSTANCE, 12, 21, "displayPrompt"),
                new f_2<>(INSTANCE, 16, "status", "status", UserEntityConverter.class, LoginState.class)};
    }

    @Override
    public final rj.b_2<User> F() {
        return idGetter;
    }

    @Override
    public final f_2<User>[] K() {
        return properties;
    }

    @Override
    public final Class<User> N() {
        return User.class;
    }

    @Override
    public final String U() {
        return "User";
    }

    @Override
    public final rj.a_2<User> X() {
        return userCursorFactory;
    }

    public static final class UserIdGetter implements rj.b_2<User> {
    }
}
