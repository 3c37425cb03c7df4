/*
 * Writes User objects into the ObjectBox store. The factory creates a cursor for a transaction's
 * native cursor handle. put gathers each nullable field with its column id, converts status and
 * civility through this cursor's converters, and sends the row in three collect calls that must
 * run in this order on the same cursor. The last call returns the id, which is stored back into
 * the entity.
 */
package com.quanofen.mobile.payee.entity;

import com.quanofen.mobile.payee.entity.converter.CivilityEntityConverter;
import com.quanofen.mobile.payee.entity.converter.UserEntityConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor {
    public static final UserEntityInfo.UserIdGetter ID_GETTER = UserEntityInfo.idGetter;

    /**
     * These converters belong to this cursor and are used only in put, and only for non-null
     * values.
     */
    public final CivilityEntityConverter civilityConverter = new CivilityEntityConverter();
    public final UserEntityConverter userConverter = new UserEntityConverter();

    public static final int identifierColumn;
    public static final int mailColumn;
    public static final int lastNameColumn;
    public static final int firstNameColumn;
    public static final int phoneColumn;
    public static final int tokenColumn;
    public static final int statusColumn;
    public static final int secretsAnsweredColumn;
    public static final int civilityColumn;
    public static final int birthDateColumn;
    public static final int enrolmentDateColumn;
    public static final int displayPromptColumn;
    public static final int rememberMeColumn;

    static {
        // Reading the entity info makes sure it is initialized
        UserCursorFactory identifierSource = UserEntityInfo.userCursorFactory;
        // The column ids do not follow field order; each must equal the id of the same property in
        // UserEntityInfo, for example mail is 10 in both places, or the value is written under
        // another property.
        identifierColumn = 12;
        UserCursorFactory mailSource = UserEntityInfo.userCursorFactory;
        mailColumn = 10;
        UserCursorFactory tokenSource = UserEntityInfo.userCursorFactory;
        tokenColumn = 15;
        UserCursorFactory civilitySource = UserEntityInfo.userCursorFactory;
        civilityColumn = 18;
        UserCursorFactory firstNameSource = UserEntityInfo.userCursorFactory;
        firstNameColumn = 14;
        UserCursorFactory lastNameSource = UserEntityInfo.userCursorFactory;
        lastNameColumn = 11;
        UserCursorFactory birthDateSource = UserEntityInfo.userCursorFactory;
        birthDateColumn = 19;
        UserCursorFactory phoneSource = UserEntityInfo.userCursorFactory;
        phoneColumn = 13;
        UserCursorFactory rememberMeSource = UserEntityInfo.userCursorFactory;
        // rememberMe, secretsAnswered and displayPrompt are primitives, so they are written with
        // these ids on every put.
        rememberMeColumn = 7;
        UserCursorFactory secretsAnsweredSource = UserEntityInfo.userCursorFactory;
        secretsAnsweredColumn = 17;
        UserCursorFactory enrolmentDateSource = UserEntityInfo.userCursorFactory;
        enrolmentDateColumn = 20;
        UserCursorFactory displayPromptSource = UserEntityInfo.userCursorFactory;
        displayPromptColumn = 21;
        UserCursorFactory statusSource = UserEntityInfo.userCursorFactory;
        statusColumn = 16;
    }

    public static final class UserCursorFactory implements CursorFactory<User> {
        @Override
        public final Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long getId(Object o) {
        User entity = (User) o;
        return entity.getId();
    }

    @Override
    public final long put(Object o) {
        User entity = (User) o;
        String identifier = entity.getIdentifier();
        // Each nullable field gets its column id or 0; a 0 makes the native call skip that slot,
        // so a null field is left out.
        int __id2 = identifier != null ? identifierColumn : 0;
        String mail = entity.getMail();
        int __id3 = mail != null ? mailColumn : 0;
        String firstName = entity.getFirstName();
        int __id4 = firstName != null ? firstNameColumn : 0;
        String lastName = entity.getLastName();
        int __id5 = lastName != null ? lastNameColumn : 0;
        String phone = entity.getPhone();
        int __id6 = phone != null ? phoneColumn : 0;
        String token = entity.getToken();
        int __id7 = token != null ? tokenColumn : 0;
        // status goes through UserEntityConverter and civility through CivilityEntityConverter,
        // each only when it is non-null.
        UserStatusKeyEnum status = entity.getStatus();
        int __id8 = status != null ? statusColumn : 0;
        Civility civility = entity.getCivility();
        int __id14 = civility != null ? civilityColumn : 0;
        String birthDate = entity.getBirthDate();
        int __id15 = birthDate != null ? birthDateColumn : 0;
        String enrolmentDate = entity.getEnrolmentDate();
        int __id16 = enrolmentDate != null ? enrolmentDateColumn : 0;

        // The properties are written in chunks: flag 1 starts the put, flag 2 completes it
        collect400000(this.cursor, 0L, 1, __id2, identifier,
                __id3, mail, __id7, token, __id14,
                __id14 != 0 ? civilityConverter.convertToDatabaseValue(civility) : null
        );
        // The middle chunk uses flag 0, so it neither starts nor ends the put; it only adds
        // firstName, lastName, birthDate and phone to the pending row. Like the first chunk, it
        // passes id 0; only the final call passes the entity's id.
        collect400000(this.cursor, 0L, 0, __id4, firstName, __id5, lastName,
                __id15, birthDate, __id6, phone);

        // The final chunk, with flag 2, adds enrolmentDate, the converted status and the three
        // booleans as 1L or 0L, then completes the row; for example, rememberMe true is written as
        // 1 under column 7.
        long id = collect313311(this.cursor, entity.getId(), 2,
                __id16, enrolmentDate, __id8, __id8 != 0 ?
                userConverter.convertToDatabaseValue(status)
                : null,
                0, null, 0, null, rememberMeColumn, entity.isRememberMe() ? 1L : 0L, secretsAnsweredColumn,
                entity.isSecretsAnswered() ? 1L : 0L, displayPromptColumn, entity.isDisplayPrompt() ? 1L : 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0f, 0, 0.0);
        // Writing the id back lets a new user (id 0) learn its assigned id, so a later put updates
        // that row.
        entity.setId(id);
        return id;
    }

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserEntityInfo.INSTANCE, boxStore);
    }
}
