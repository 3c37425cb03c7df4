/*
 * Two outcomes with no attached data, so a caller learns only which of the two it got.
 */
package com.quanofen.mobile.payee.common.domain.model.secrets;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LockAccountStatus {
    Ok,
    Error;

    private static final EnumEntries<LockAccountStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LockAccountStatus> getEntries() {
        return $ENTRIES;
    }
}
