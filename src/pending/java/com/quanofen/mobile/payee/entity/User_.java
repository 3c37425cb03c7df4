/*
 * Static ObjectBox metadata for the User entity: a cursor factory, an id getter, thirteen named
 * properties and one unnamed leading property, all returned as shared static objects through the
 * EntityInfo methods. The civility and status properties are declared with converter classes and
 * the Civility and UserStatusKeyEnum types. The other properties take only a number and a name.
 */
package com.quanofen.mobile.payee.entity;

import usercursor.UserCursorFactory;
import userid.UserIdGetter;

import com.quanofen.mobile.payee.entity.converter.CivilityEntityConverter;
import com.quanofen.mobile.payee.entity.converter.UserEntityConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class User_ implements EntityInfo<User> {
    public static final UserCursorFactory cursorFactory =
            new UserCursorFactory(13);

    public static final UserIdGetter idGetter =
            new UserIdGetter(13);

    public static final User_ INSTANCE = new User_();

    public static final Property<User> identifier;

    public static final Property<User> mail;

    public static final Property<User> token;

    public static final Property<User> civility;

    public static final Property<User> firstName;

    public static final Property<User> lastName;

    public static final Property<User> birthDate;

    public static final Property<User> phone;

    public static final Property<User> rememberMe;

    public static final Property<User> secretsAnswered;

    public static final Property<User> enrolmentDate;

    public static final Property<User> displayPrompt;

    public static final Property<User> status;

    public static final Property<User>[] properties;

    static {
        // Each property's leading number is its own value, not its position. identifier gets 12
        // although it is second in the array, so reordering these lines leaves the numbers
        // unchanged.
        Property<User> property = new Property<>(9);
        identifier = new Property<>(12, "identifier");
        mail = new Property<>(10, "mail");
        token = new Property<>(15, "token");
        // Declaring CivilityEntityConverter with Civility marks this property for conversion to
        // and from the enum, not storage as a plain value.
        civility = new Property<>(18, "civility", "civility", CivilityEntityConverter.class, Civility.class);
        firstName = new Property<>(14, "firstName");
        lastName = new Property<>(11, "lastName");
        birthDate = new Property<>(19, "birthDate");
        phone = new Property<>(13, "phone");
        rememberMe = new Property<>(7, "rememberMe");
        secretsAnswered = new Property<>(17, "secretsAnswered");
        enrolmentDate = new Property<>(20, "enrolmentDate");
        displayPrompt = new Property<>(21, "displayPrompt");
        // Declared the same way as civility, through UserEntityConverter with the
        // UserStatusKeyEnum type.
        status = new Property<>(16, "status", "status", UserEntityConverter.class, UserStatusKeyEnum.class);
        // Holds fourteen entries: the unnamed property first, then each named field in declaration
        // order. A new property field has to be added here as well, or getAllProperties will leave
        // it out.
        properties = new Property[]{property, identifier, mail, token, civility, firstName, lastName, birthDate, phone, rememberMe,
                secretsAnswered, enrolmentDate, displayPrompt, status};
    }

    @Override
    public final Class<User> getEntityClass() {
        return User.class;
    }

    @Override
    public final String g() {
        return "User";
    }

    @Override
    public final Na.a_2 n() {
        return cursorFactory;
    }

    @Override
    public final Property<User>[] getAllProperties() {
        return properties;
    }
}
