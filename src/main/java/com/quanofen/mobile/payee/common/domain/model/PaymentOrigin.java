/*
 * Lists where a payment started, each constant holding a lowercase string returned by getValue.
 */
package com.quanofen.mobile.payee.common.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentOrigin {
    Notification("notification"),
    /**
     * The stored string is not the lowercased constant name, so code that needs it must call
     * getValue, not name().
     */
    Email("mail"),
    Scan("scan");

    private static final EnumEntries<PaymentOrigin> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    PaymentOrigin(String value) {
        this.value = value;
    }

    public static EnumEntries<PaymentOrigin> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
