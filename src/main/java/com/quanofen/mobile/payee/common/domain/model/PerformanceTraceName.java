/*
 * Names three performance traces, each paired with a fixed label returned by getFirebaseName.
 */
package com.quanofen.mobile.payee.common.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PerformanceTraceName {
    ENDOWMENT("parcours_dotation"),
    PAYMENT("parcours_paiement"),
    ENROLLMENT("parcours_enrolement");

    private static final EnumEntries<PerformanceTraceName> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The label is held apart from the constant name, so renaming a constant does not change the
     * label.
     */
    private final String firebaseName;

    PerformanceTraceName(String firebaseName) {
        this.firebaseName = firebaseName;
    }

    public static EnumEntries<PerformanceTraceName> getEntries() {
        return $ENTRIES;
    }

    public final String getFirebaseName() {
        return firebaseName;
    }
}
