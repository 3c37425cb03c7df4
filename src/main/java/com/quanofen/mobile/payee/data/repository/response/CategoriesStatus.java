/*
 * Holds the same three result states as the opt-in status; getEntries returns one shared list with
 * NetworkNeeded, Error and Ok in that order.
 */
package com.quanofen.mobile.payee.data.repository.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CategoriesStatus {
    NetworkNeeded, Error, Ok;

    private static final EnumEntries<CategoriesStatus> entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CategoriesStatus> getEntries() {
        return entries;
    }
}
