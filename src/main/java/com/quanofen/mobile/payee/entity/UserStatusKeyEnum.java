/*
 * A user's logged or not-logged status; User_ maps its status property to this type, and
 * getEntries lists both values.
 */
package com.quanofen.mobile.payee.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserStatusKeyEnum {
    LOGGED, NOT_LOGGED;

    private static final EnumEntries<UserStatusKeyEnum> entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UserStatusKeyEnum> getEntries() {
        return entries;
    }
}
