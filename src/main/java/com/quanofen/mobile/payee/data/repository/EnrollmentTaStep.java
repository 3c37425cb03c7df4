/*
 * Three step names with no attached data; declaration order sets their ordinals and the order
 * getEntries returns them in.
 */
package com.quanofen.mobile.payee.data.repository;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnrollmentTaStep {
    REGISTER_PIN,
    ACTIVATE,
    NOTIFY;

    private static final EnumEntries<EnrollmentTaStep> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EnrollmentTaStep> getEntries() {
        return $ENTRIES;
    }
}
