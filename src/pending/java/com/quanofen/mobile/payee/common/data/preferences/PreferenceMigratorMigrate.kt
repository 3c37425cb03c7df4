/*
 * Moves legacy values from plain and encrypted SharedPreferences into the authenticate, biometric,
 * GetFeedback and in-app review stores, all inside one coroutineScope. setMigrated is called last,
 * so it runs only if every earlier write returned without throwing.
 */
package com.quanofen.mobile.payee.common.data.preferences

import kotlinx.coroutines.coroutineScope

// Copies the legacy SharedPreferences values into the new preference stores, then flags the migration as done.
suspend fun PreferenceMigrator.migrate() {
    coroutineScope {
        // The contains check means an absent legacy key is skipped, rather than being written as
        // the false default.
        if (sharedPreferences.contains("shared_pref_is_france_connect_login")) {
            val isFranceConnect = sharedPreferences.getBoolean(
                "shared_pref_is_france_connect_login",
                false
            )
            authenticate.setIsFranceConnectLogin(isFranceConnect)
        }

        // Unlike the other values, this setter is always called; it receives null when the legacy
        // key was never stored.
        biometricPreferences.setBiometricEnabled(
            isBiometricEnabled = if (sharedPreferences.contains("shared_pref_biometric_enabled")) {
                sharedPreferences.getBoolean(
                    "shared_pref_biometric_enabled",
                    false
                )
            } else {
                null
            }
        )

        // The password is read from the underlying SharedPreferences of the encrypted store; a
        // null result skips the write.
        encryptedPreferences.sharedPreferences.getString("shared_pref_biometric_password", null)
            ?.let { biometricPreferences.setBiometricPassword(password = it) }

        if (sharedPreferences.contains("shared_pref_biometric_payment_enabled")) {
            sharedPreferences.getBoolean(
                "shared_pref_biometric_payment_enabled",
                false,
            ).let {
                biometricPreferences.setBiometricPaymentEnabled(it)
            }
        }

        // Each OrNull read below writes only a non-null value, so missing counters and dates leave
        // the new stores untouched.
        encryptedPreferences.getIntOrNull("shared_pref_getfeedback_connection_count")?.let {
            getFeedbackPreferences.setConnectionsSinceLastGetFeedbackCampaign(
                it.toInt()
            )
        }

        encryptedPreferences.getLongOrNull("shared_pref_getfeedback_last_campaign_date")?.let {
            getFeedbackPreferences.setGetFeedbackCampaignDate(
                it.toLong()
            )
        }

        encryptedPreferences.getIntOrNull("shared_pref_inappreview_connection_count")?.let {
            inAppReviewPreferences.setConnectionCount(
                it.toInt()
            )
        }

        encryptedPreferences.getLongOrNull("shared_pref_inappreview_last_campaign_date")?.let {
            inAppReviewPreferences.setLastDate(
                it.toLong()
            )
        }

        encryptedPreferences.getIntOrNull("android_in_app_review_actual_display_score")?.let {
            inAppReviewPreferences.setActualDisplayScore(
                it.toInt()
            )
        }

        // This uses the same contains-then-read pattern against the encrypted store, with null
        // meaning nothing is written.
        if (encryptedPreferences.sharedPreferences.contains("android_iar_is_already_completed")) {
            encryptedPreferences.sharedPreferences.getBoolean(
                "android_iar_is_already_completed",
                false
            )
        } else {
            null
        }?.let {
            inAppReviewPreferences.setAlreadyCompleted(it)
        }

        // Runs only after every copy above has finished.
        authenticate.setMigrated()
    }
}
