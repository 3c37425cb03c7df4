/*
 * Lists the two consent statuses, granted and denied, and exposes them as a Kotlin EnumEntries
 * list built once when the class loads.
 */
package dev.gitlive.firebase.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FirebaseAnalytics$ConsentStatus {
    GRANTED,
    DENIED;

    private static final EnumEntries $ENTRIES;

    static {
        FirebaseAnalytics$ConsentStatus[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
