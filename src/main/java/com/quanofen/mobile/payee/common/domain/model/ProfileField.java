/*
 * Lists four profile fields, each tied to a fixed lowercase key returned by getValue; every key
 * differs from its constant name, Email only in case, so code must not rely on name().
 */
package com.quanofen.mobile.payee.common.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileField {
    Civility("civilite"),
    Birth("naissance"),
    Phone("portable"),
    Email("email");

    private static final EnumEntries<ProfileField> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ProfileField(String value) {
        this.value = value;
    }

    public static EnumEntries<ProfileField> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
