/*
 * Holds the payment notification that is waiting, along with its tag. cancelNotification removes
 * the posted notification by its id, if there is one, and then always clears both fields.
 */
package app.login

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.notify.CurrentPayment

class NotificationController(val application: Application) {
    var pendingNotification: CurrentPayment? = null
    var notificationTag: String? = null

    fun cancelNotification() {
        pendingNotification?.notificationId?.let { id ->
            val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(id.toInt())
        }
        pendingNotification = null
        notificationTag = null
    }
}
