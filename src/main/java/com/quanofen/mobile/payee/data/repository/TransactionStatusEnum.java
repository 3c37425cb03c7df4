/*
 * Lists eight transaction states with no attached data, declared in alphabetical order, so
 * ordinals follow name order and inserting a state shifts every later ordinal.
 */
package com.quanofen.mobile.payee.data.repository;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionStatusEnum {
    AUTH_DONE_KO,
    AUTH_DONE_OK,
    CANCELED,
    ERROR,
    SEA_TOKEN_LOCKED,
    TIMEOUT,
    WAIT_CREATED,
    WAIT_IN_PROGRESS;

    private static final EnumEntries<TransactionStatusEnum> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TransactionStatusEnum> getEntries() {
        return $ENTRIES;
    }
}
