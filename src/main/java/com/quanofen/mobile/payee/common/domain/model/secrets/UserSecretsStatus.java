/*
 * Three outcomes with no attached data, separating an already-defined case from plain success and
 * failure.
 */
package com.quanofen.mobile.payee.common.domain.model.secrets;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserSecretsStatus {
    Ok,
    AlreadyDefined,
    Error;

    private static final EnumEntries<UserSecretsStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UserSecretsStatus> getEntries() {
        return $ENTRIES;
    }
}
