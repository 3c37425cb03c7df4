/*
 * Keeps a feedback-campaign connection counter and the last campaign timestamp in a preferences
 * DataStore, which callers use to decide when a campaign is due. Every method wraps its DataStore
 * read or edit in runBlocking, so the calling thread waits until the value is read or persisted.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class GetFeedbackPreferences @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Returns 0 when the counter was never written.
     */
    fun getConnectionsSinceLastGetFeedbackCampaign(): Int = runBlocking {
        dataStore.data.map { it[GET_FEEDBACK_CAMPAIGN_CONNECTIONS] }.first() ?: 0
    }

    fun setConnectionsSinceLastGetFeedbackCampaign(connections: Int) = runBlocking {
        dataStore.edit {
            it[GET_FEEDBACK_CAMPAIGN_CONNECTIONS] = connections
        }
    }

    /**
     * Stores the argument plus one without reading the stored count, so callers pass the current
     * value: passing 3 stores 4.
     */
    fun increaseConnectionsSinceLastGetFeedbackCampaign(connections: Int) = runBlocking {
        dataStore.edit {
            it[GET_FEEDBACK_CAMPAIGN_CONNECTIONS] = connections + 1
        }
    }

    fun resetConnectionsSinceLastGetFeedbackCampaign() = runBlocking {
        dataStore.edit {
            it[GET_FEEDBACK_CAMPAIGN_CONNECTIONS] = 0
        }
    }

    fun getDaysSinceLastGetFeedbackCampaign(): Long {
        val lastTimestamp = runBlocking {
            dataStore.data.map { it[GET_FEEDBACK_CAMPAIGN_DATE] }.first() ?: 0L
        }
        // toDays truncates, so 36 elapsed hours give 1; with no saved timestamp the difference
        // counts from the epoch.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastTimestamp)
    }

    fun saveGetFeedbackCampaignDate(date: Long) = runBlocking {
        dataStore.edit {
            it[GET_FEEDBACK_CAMPAIGN_DATE] = date
        }
    }

    /**
     * Writes the same key as saveGetFeedbackCampaignDate, which
     * getDaysSinceLastGetFeedbackCampaign reads as epoch milliseconds.
     */
    fun setGetFeedbackCampaignDate(days: Long) = runBlocking {
        dataStore.edit {
            it[GET_FEEDBACK_CAMPAIGN_DATE] = days
        }
    }

    private companion object {
        val GET_FEEDBACK_CAMPAIGN_CONNECTIONS = intPreferencesKey("getfeedback_connection_count")
        val GET_FEEDBACK_CAMPAIGN_DATE = longPreferencesKey("getfeedback_last_campaign_date")
    }
}
