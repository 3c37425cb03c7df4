package com.lorrovia.sdk.ubform

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.events.DataBaseRepository
import app.feedback.FeedbackDao
import app.feedback.SqliteFeedbackDao
import app.lorrovia.events.LorroviaPublicCallback
import app.telemetry.SqliteTelemetryStore
import app.telemetry.TelemetryStore
import campaign.CampaignManager
import campaign.CampaignRequestBuilder
import campaign.CampaignService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorrovia.db.DatabaseHelper
import okhttp3.OkHttpClient
import telemetry.TelemetryRecorder

/**
 * State of one initialized SDK: its database ("lorrovia.db": telemetry, forms, the unsent feedback
 * queue and the default-event tables), the stores on it and the campaign server's client.
 */
class LorroviaInternal(
    val context: Context,
    val appId: String,
    campaignBaseUrl: String?,
    val dataBaseRepository: DataBaseRepository?,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val database: SQLiteDatabase by lazy { DatabaseHelper(context).writableDatabase }

    val unsentFeedbackDao: FeedbackDao by lazy { SqliteFeedbackDao(database) }

    val telemetryStore: TelemetryStore by lazy { SqliteTelemetryStore(database) }

    /** Null while no campaign server is set: then nothing is sent. */
    val campaignService: CampaignService? =
        campaignBaseUrl?.takeIf { it.isNotBlank() }?.let { CampaignService(OkHttpClient(), CampaignRequestBuilder(it)) }

    /** Null for a blank app id: the calls that need it then record error 400. */
    val campaignManager: CampaignManager? = if (appId.isNotBlank()) CampaignManager(appId, campaignService) else null

    /** Runs one telemetry step of an SDK call; the step stops the recorder. */
    fun recordTelemetry(name: String, step: (TelemetryRecorder) -> Any?) {
        step(TelemetryRecorder(name, telemetryStore, scope))
    }

    /**
     * Opens (and on first use creates) the database, then tells the app's repository that the SDK is
     * active (ByteSliceAdapter.activate) and the callback, on the main thread.
     */
    fun initialize(callback: LorroviaPublicCallback?) {
        database
        if (campaignService == null) {
            Logger.logInfo("No campaign server set, campaigns are not fetched")
        }
        scope.launch {
            withContext(Dispatchers.Main) {
                dataBaseRepository?.activate()
                callback?.onInitialized()
            }
        }
    }
}
