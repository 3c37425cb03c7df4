/*
 * Lists four consent categories for ad and analytics data and exposes them as a Kotlin EnumEntries
 * list that the static initializer builds once from values().
 */
package dev.gitlive.firebase.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FirebaseAnalytics$ConsentType {
    AD_PERSONALIZATION,
    AD_STORAGE,
    AD_USER_DATA,
    ANALYTICS_STORAGE;

    private static final EnumEntries $ENTRIES;

    static {
        FirebaseAnalytics$ConsentType[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
