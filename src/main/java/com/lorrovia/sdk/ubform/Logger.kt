package com.lorrovia.sdk.ubform

import android.util.Log

/**
 * Log output of the feedback SDK. Errors are always logged; info lines only while debug is on
 * (Lorrovia.setDebugEnabled).
 */
class Logger {
    companion object {
        private const val TAG = "Lorrovia"

        @Volatile
        var debugEnabled = false

        fun logError(message: String?) {
            Log.e(TAG, message ?: "")
        }

        fun logInfo(message: String?) {
            if (debugEnabled) Log.i(TAG, message ?: "")
        }
    }
}
