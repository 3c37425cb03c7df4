/*
 * Names each request kind with a one-letter id returned by getId. The ids are unique and run from
 * A to M and then U to X, skipping N to T, so after MANAGE_GET_TRANSACTION the letters no longer
 * line up with ordinals.
 */
package com.quanofen.mobile.payee.data.repository;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaRequestType {
    CHECK_SDK("A"),
    MANAGE_PROFILES("B"),
    INITIALISE("C"),
    PERSONALISE("D"),
    AUTHENTICATE("E"),
    GET_SEA_ID("F"),
    REGISTER_PIN("G"),
    ACTIVATE("H"),
    TA_TOKEN("I"),
    TA_TOKEN_EMPTY_ID("J"),
    TA_TOKEN_NO_USER("K"),
    TRANSACTION_PROCESS("L"),
    MANAGE_GET_TRANSACTION("M"),
    IS_AF_AVAILABLE("U"),
    INIT_REGISTER_AF("V"),
    REGISTER_AF("W"),
    UNREGISTER_AF("X");

    private static final EnumEntries<TaRequestType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String id;

    TaRequestType(String id) {
        this.id = id;
    }

    public static EnumEntries<TaRequestType> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return id;
    }
}
