package dev.gitlive.firebase.analytics;

import enums.EntryList;
import kotlin.enums.a_2;

public enum FirebaseAnalytics$ConsentStatus {
    GRANTED,
    DENIED;

    private static final EntryList $ENTRIES;

    static {
        FirebaseAnalytics$ConsentStatus[] values = values();
        $ENTRIES = a_2.a(values);
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
