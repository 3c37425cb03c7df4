package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.events.DataBaseRepository
import app.lorrovia.events.LorroviaPublicCallback
import app.lorrovia.events.FragmentManagerBinder
import app.lorrovia.events.ResetCampaignHandler

/**
 * Entry point of the feedback SDK, started from MainApp.onCreate.
 */
object Lorrovia {
    /**
     * Base URL of the campaign server; the system property "lorrovia.campaign.url" unless the app
     * sets another before initialize. Without one the SDK sends nothing.
     */
    @JvmStatic
    var campaignBaseUrl: String? = System.getProperty("lorrovia.campaign.url")

    lateinit var lorroviaInternal: LorroviaInternal

    fun initialize(context: Context, appId: String, callback: LorroviaPublicCallback?, dataBaseRepository: DataBaseRepository?) {
        val internal = LorroviaInternal(context.applicationContext, appId, campaignBaseUrl, dataBaseRepository)
        lorroviaInternal = internal
        internal.initialize(callback)
    }

    fun setDebugEnabled(enabled: Boolean) {
        Logger.debugEnabled = enabled
    }

    /** The fragment manager of the activity in front, where forms are shown. */
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        if (::lorroviaInternal.isInitialized) {
            lorroviaInternal.recordTelemetry("updateFragmentManager", FragmentManagerBinder(lorroviaInternal, fragmentManager))
        }
    }

    /** Resets the campaign data; the callback is told on the main thread (ResetCampaignHandler). */
    fun resetCampaignData(context: Context, callback: app.lorrovia.events.DataBaseRepository?) {
        if (::lorroviaInternal.isInitialized) {
            lorroviaInternal.recordTelemetry("resetCampaignData", ResetCampaignHandler(callback, lorroviaInternal))
        }
    }
}
