/*
 * Lists the token grant kinds, each tied to a fixed string returned by getType rather than taken
 * from the constant name.
 */
package com.quanofen.mobile.payee.common.data.network.datasource;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TokenGrantType {
    PASSWORD("password"),
    REFRESH("refresh_token"),
    FRANCECONNECT("authorization_code");

    /**
     * Read-only list of the three constants in declaration order, returned by getEntries.
     */
    private static final EnumEntries<TokenGrantType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String type;

    TokenGrantType(String type) {
        this.type = type;
    }

    public static EnumEntries<TokenGrantType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
