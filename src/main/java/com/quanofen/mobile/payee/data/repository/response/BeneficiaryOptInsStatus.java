/*
 * Three result states: network needed, error or ok. entries is built once from values(), so
 * getEntries returns the same list on every call.
 */
package com.quanofen.mobile.payee.data.repository.response;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BeneficiaryOptInsStatus {
    NetworkNeeded, Error, Ok;

    private static final EnumEntries<BeneficiaryOptInsStatus> entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BeneficiaryOptInsStatus> getEntries() {
        return entries;
    }
}
