/*
 * Nine states an app-version check can report, from connectivity and backend failures to active,
 * deprecated or inactive; getEntries returns them in declaration order.
 */
package com.quanofen.mobile.payee.domain.usecase;

public enum StateVersionControl {
    NO_INTERNET, ACTIVE, DEPRECATED, DEPRECATED_OS, OBSOLETE_OS,
    INACTIVE, UNKNOWN, BACKEND_ERROR, ERROR;

    private static final kotlin.enums.EnumEntries<StateVersionControl> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<StateVersionControl> getEntries() {
        return entries;
    }
}
