/*
 * Stores and reads the in-app review campaign's counters and flags in a Jetpack DataStore of
 * Preferences, with one typed key per value in the companion object. Every method wraps a
 * suspending DataStore call in runBlocking, so each call blocks the calling thread until the read
 * or write finishes. Reads take one snapshot of the data flow and return 0 when a key is missing,
 * except the completion flag, which returns null. The connection count is written three ways: by
 * increment, by reset to 0, and by direct set.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Wrapper que gestiona las preferencias relativas a los criterios de las que está basada la campaña de In app Review.
 */
class InAppReviewPreferences(
    private val dataStore: DataStore<Preferences>
) {

    fun getConnectionsSinceLastInAppReviewCampaign(): Int {
        return runBlocking {
            // first() takes the current snapshot and stops collecting. A missing key maps to null
            // and then to 0, so a fresh install reads as zero connections.
            dataStore.data.map { preferences -> preferences[KEY_IN_APP_REVIEW_CONNECTION_COUNT] }.first() ?: 0
        }
    }
    /**
     * Returns the long stored under the last campaign date key exactly as stored, with no
     * calculation against the current time. It returns 0L when the key is unset.
     */
    fun getDaysSinceLastInAppReview(): Long {
        val lastTimestamp = runBlocking {
            dataStore.data.map { preferences -> preferences[KEY_IN_APP_REVIEW_LAST_CAMPAIGN_DATE] }.first() ?: 0L
        }
        return lastTimestamp
    }

    fun getInAppReviewDisplayScore(): Int {
        return runBlocking {
            dataStore.data.map { preferences -> preferences[KEY_IN_APP_REVIEW_DISPLAY_SCORE] }.first() ?: 0
        }
    }

    /**
     * The new value comes from the caller's actualValue, not from the stored count. For example,
     * passing 4 stores 5 whatever was stored before.
     */
    fun increaseConnectionsSinceLastInAppReview(actualValue: Int) {
        runBlocking {
            dataStore.edit { preferences ->
                val counter = actualValue + 1
                preferences[KEY_IN_APP_REVIEW_CONNECTION_COUNT] = counter
            }
        }
    }

    /**
     * Returns null rather than false when the flag was never written, so callers can tell an unset
     * flag from false.
     */
    fun isInAppReviewCompleted(): Boolean? {
        return runBlocking {
            dataStore.data.map { preferences -> preferences[KEY_IN_APP_REVIEW_IS_ALREADY_COMPLETED] }.first()
        }
    }

    fun resetConnectionsSinceLastInAppReview() {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[KEY_IN_APP_REVIEW_CONNECTION_COUNT] = 0
            }
        }
    }

    /**
     * Writes the same key as setLastDate.
     */
    fun saveInAppReviewDate(days: Long) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[KEY_IN_APP_REVIEW_LAST_CAMPAIGN_DATE] = days
            }
        }
    }

    fun setConnectionCount(count: Int) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[KEY_IN_APP_REVIEW_CONNECTION_COUNT] = count
            }
        }
    }

    fun setInAppReviewCompleted(isCompleted: Boolean) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[KEY_IN_APP_REVIEW_IS_ALREADY_COMPLETED] = isCompleted
            }
        }
    }

    fun setInAppReviewDisplayScore(displayScore: Int) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[KEY_IN_APP_REVIEW_DISPLAY_SCORE] = displayScore
            }
        }
    }

    fun setLastDate(daysSinceLastInAppReview: Long) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences[KEY_IN_APP_REVIEW_LAST_CAMPAIGN_DATE] = daysSinceLastInAppReview
            }
        }
    }

    /**
     * These strings are the stored key names. Renaming one leaves values already saved under the
     * old name unread.
     */
    companion object {
        private val KEY_IN_APP_REVIEW_LAST_CAMPAIGN_DATE =
            longPreferencesKey("inappreview_last_campaign_date")
        private val KEY_IN_APP_REVIEW_CONNECTION_COUNT =
            intPreferencesKey("inappreview_connection_count")
        private val KEY_IN_APP_REVIEW_DISPLAY_SCORE =
            intPreferencesKey("inappreview_actual_display_score")
        private val KEY_IN_APP_REVIEW_IS_ALREADY_COMPLETED =
            booleanPreferencesKey("inappreview_is_already_completed")
    }
}
