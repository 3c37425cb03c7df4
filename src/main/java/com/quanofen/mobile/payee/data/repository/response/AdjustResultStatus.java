/*
 * Lists the three outcomes an amount adjustment can report; getEntries returns a read-only list of
 * them, built once, in declaration order.
 */
package com.quanofen.mobile.payee.data.repository.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdjustResultStatus {
    ADJUST_OK, INVALID_AMOUNT, TA_ERROR;

    private static final EnumEntries<AdjustResultStatus> entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AdjustResultStatus> getEntries() {
        return entries;
    }
}
