package dev.gitlive.firebase.analytics;

import enums.EntryList;
import kotlin.enums.a_2;

public enum FirebaseAnalytics$ConsentType {
    AD_PERSONALIZATION,
    AD_STORAGE,
    AD_USER_DATA,
    ANALYTICS_STORAGE;

    private static final EntryList $ENTRIES;

    static {
        FirebaseAnalytics$ConsentType[] values = values();
        $ENTRIES = a_2.a(values);
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
