/*
 * Suspending Context extension that switches to the main dispatcher before calling
 * AccountStatusManager.showDialog, passing the receiver context twice and an empty callback.
 */
package com.quanofen.mobile.payee.extension

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.showDialogOk(message: String, messageRes: Int, iconRes: Int?) =
    withContext(Dispatchers.Main) {
        AccountStatusManager.showDialog(this@showDialogOk, message, this@showDialogOk, messageRes, iconRes) {}
    }
