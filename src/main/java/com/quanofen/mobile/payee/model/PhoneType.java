/*
 * Two kinds of phone number, contact and order; getEntries returns a list built once from
 * values().
 */
package com.quanofen.mobile.payee.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PhoneType {
    CONTACT, ORDER;

    private static final EnumEntries<PhoneType> entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PhoneType> getEntries() {
        return entries;
    }
}
