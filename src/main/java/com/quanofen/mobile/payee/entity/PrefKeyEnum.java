/*
 * Keys for stored preferences: user identity, tokens with their periodicity and expiry dates,
 * app-version and background timestamps, account status and device count. Preferences_ types its
 * key property with this enum, and getEntries lists all fifteen constants in declaration order.
 */
package com.quanofen.mobile.payee.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PrefKeyEnum {
    ACTIVE_USER_IDENTIFIER,
    REFRESH_TOKEN,
    ACCESS_TOKEN,
    ID_TOKEN,
    PERIODICITY_REFRESH_TOKEN,
    PERIODICITY_ACCESS_TOKEN,
    EXPIRED_DATE_REFRESH_TOKEN,
    EXPIRED_DATE_ACCESS_TOKEN,
    LAST_MINIMUM_AMOUNT_OOBMI,
    SEA_ID,
    DATE_APPLICATION_BACKGROUND,
    LAST_APP_VERSION_STATE,
    LAST_DATE_DEPRECATED_SCREEN_OPENED,
    ACCOUNT_STATUS,
    ACTIVATED_DEVICES_NUMBER;

    private static final EnumEntries<PrefKeyEnum> entries =
            EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PrefKeyEnum> getEntries() {
        return entries;
    }
}
