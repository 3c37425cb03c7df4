/*
 * Describes the User entity to ObjectBox: its name, class, the full property list, the id getter
 * and the cursor factory. The static fields are created once, when the class loads, and are shared
 * by every UserCursor. The ids declared here must match UserCursor's column constants, because the
 * cursor writes values by those ids. civility and status are declared with converter classes, so
 * the store maps them between their enum types and stored values.
 */
package com.quanofen.mobile.payee.entity;

import com.quanofen.mobile.payee.entity.converter.CivilityEntityConverter;
import com.quanofen.mobile.payee.entity.converter.UserEntityConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Metadata of the User database entity
 */
public final class UserEntityInfo implements EntityInfo<User> {
    public static final UserCursor.UserCursorFactory userCursorFactory = new UserCursor.UserCursorFactory();
    public static final UserIdGetter idGetter = new UserIdGetter();
    /**
     * Created before the static block, which passes INSTANCE to every Property; static fields
     * initialize in textual order.
     */
    public static final UserEntityInfo INSTANCE = new UserEntityInfo();

    public static final Property<User> identifierProperty;
    public static final Property<User>[] properties;

    static {
        // For each named property, the number just before the name matches the column constant in
        // UserCursor; for example, identifier uses 12 and phone uses 13.
        Property id = new Property<>(INSTANCE, 9);
        identifierProperty = new Property<>(INSTANCE, 1, 12, "identifier");
        // civility (18) and status (16) are stored through their converters and read back as
        // Civility and UserStatusKeyEnum; the order of this array is what getAllProperties
        // returns.
        properties = new Property[]{id, identifierProperty,
                new Property<>(INSTANCE, 2, 10, "mail"),
                new Property<>(INSTANCE, 3, 15, "token"),
                new Property<>(INSTANCE, 18, "civility", "civility", CivilityEntityConverter.class, Civility.class),
                new Property<>(INSTANCE, 5, 14, "firstName"),
                new Property<>(INSTANCE, 6, 11, "lastName"),
                new Property<>(INSTANCE, 7, 19, "birthDate"),
                new Property<>(INSTANCE, 8, 13, "phone"),
                new Property<>(INSTANCE, 9, 7, "rememberMe"),
                new Property<>(INSTANCE, 10, 17, "secretsAnswered"),
                new Property<>(INSTANCE, 11, 20, "enrolmentDate"),
                new Property<>(INSTANCE, 12, 21, "displayPrompt"),
                new Property<>(INSTANCE, 16, "status", "status", UserEntityConverter.class, UserStatusKeyEnum.class)};
    }

    @Override
    public final IdGetter<User> getIdGetter() {
        return idGetter;
    }

    @Override
    public final Property<User>[] getAllProperties() {
        return properties;
    }

    @Override
    public final Class<User> getEntityClass() {
        return User.class;
    }

    @Override
    public final String getEntityName() {
        return "User";
    }

    @Override
    public final CursorFactory<User> getCursorFactory() {
        return userCursorFactory;
    }

    public static final class UserIdGetter implements IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.getId();
        }
    }
}
