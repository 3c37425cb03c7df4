/*
 * Holds no fields, so each value is identified only by its name and ordinal; reordering CONTACT
 * and ORDER swaps their ordinals.
 */
package com.quanofen.mobile.payee.common.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Type for phone number (orders or contact)
 */
public enum PhoneType {
    CONTACT,
    ORDER;

    private static final EnumEntries<PhoneType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PhoneType> getEntries() {
        return $ENTRIES;
    }
}
