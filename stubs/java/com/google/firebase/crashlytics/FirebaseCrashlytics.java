/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (com.google.firebase:firebase-crashlytics,
 * not served by Maven Central). Only the members the app calls (log, recordException); instead of sending
 * reports to Crashlytics it writes them to the app's log through Timber.
 */
package com.google.firebase.crashlytics;

import timber.log.Timber;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Timber.tag("Crashlytics").i(message);
    }

    public void recordException(Throwable throwable) {
        Timber.tag("Crashlytics").w(throwable, "non-fatal exception recorded");
    }
}
