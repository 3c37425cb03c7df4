/*
 * Four account states. getEntries returns a list built once, ordered OK, BLOCKED, ACTIVE,
 * INTERNALLY_BLOCKED, so lookups by position follow that order.
 */
package com.quanofen.mobile.payee.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AccountStatus {
    OK, BLOCKED, ACTIVE, INTERNALLY_BLOCKED;

    private static final EnumEntries<AccountStatus> entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AccountStatus> getEntries() {
        return entries;
    }
}
