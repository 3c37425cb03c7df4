/*
 * Names two setting keys with no attached data, so each key is known only by its constant name and
 * ordinal.
 */
package com.quanofen.mobile.payee.common.data.network.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingKey {
    ANDROID_MIN_SUPPORTED_VERSION,
    ANDROID_DEPRECATED_VERSION_BENEFICIARY;

    private static final EnumEntries<SettingKey> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SettingKey> getEntries() {
        return $ENTRIES;
    }
}
