/*
 * Three connection states for a user, split by whether a connected user is also the active one;
 * getEntries gives a shared list in declaration order.
 */
package com.quanofen.mobile.payee.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActiveUserConnectedEnum {
    ACTIVE_USER_CONNECTED, USER_CONNECTED, USER_NOT_CONNECTED;

    private static final EnumEntries<ActiveUserConnectedEnum> entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ActiveUserConnectedEnum> getEntries() {
        return entries;
    }
}
