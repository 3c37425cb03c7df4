/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token is stored in MainApp.firebaseId,
 * and each incoming message gets a fresh notification id. That id is saved with the message's
 * transaction and customer ids in the pending-notification store, and it is also used to post a
 * system notification. The database write runs in an unawaited coroutine, so it may finish before
 * or after the notification appears. NotificationDisplay builds that notification and the intent
 * that NotificationRedirectionActivity receives when the user taps it, and it posts a
 * NewNotificationEvent on the default EventBus.
 */
package com.quanofen.mobile.payee.services

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import com.quanofen.mobile.payee.views.activities.NotificationRedirectionActivity
import com.google.firebase.messaging.RemoteMessage
import app.notify.CurrentPayment
import app.notify.NewNotificationEvent
import app.payee.backend.DataBaseRepository
import app.payee.backend.TaRepositoryApi
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.quanofen.mobile.payee.MainApp
import com.quanofen.mobile.payee.data.repository.getPendingNotificationByTransactionId
import com.quanofen.mobile.payee.data.repository.putPendingNotification
import org.greenrobot.eventbus.EventBus
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject

class ANCVFirebaseMessagingService : Hilt_ANCVFirebaseMessagingService() {
    @Inject
    lateinit var dataBaseRepository: DataBaseRepository
    @Inject
    lateinit var pushSettings: TaRepositoryApi

    override fun onNewToken(token: kotlin.String) {
        Timber.d("new token assigned")
        // Runs on the IO dispatcher, so the callback returns before the assignment happens.
        GlobalScope.launch(Dispatchers.IO) {
            // The new token goes where fetchFirebaseToken keeps it, which the enrolment sends.
            MainApp.firebaseId = token
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("Push received, data : %s", remoteMessage.data.toString())
        Timber.d("push notification : %s", remoteMessage.toString())

        // Adds the counter's next value to the low 32 bits of the current time, and Int addition
        // wraps on overflow. For example, counter 1 and truncated time 1000 give id 1001 and leave
        // the counter at 2, so two pushes in the same millisecond still get different ids.
        val notificationId = notificationIdCounter
            .getAndIncrement() + System.currentTimeMillis().toInt()
        val data = remoteMessage.data

        // No dispatcher is given, so this runs on Dispatchers.Default and nothing waits for it;
        // showNotification below can run before the record is stored.
        GlobalScope.launch {
            // Fetches the stored record for this transaction and customer pair, overwrites its ids
            // and notification id, and writes it back, so the latest push's notification id is the
            // one kept.
            val previousNotif = dataBaseRepository.getPendingNotificationByTransactionId(data["transactionId"], data["customerId"])
            previousNotif.transactionId = data["transactionId"]
            previousNotif.customerId = data["customerId"]
            previousNotif.notificationId = notificationId
            dataBaseRepository.putPendingNotification(previousNotif)
        }

        NotificationDisplay.showNotification(data, applicationContext, notificationId)
    }


    object NotificationDisplay {
        /**
         * Does nothing when payload is null. With a null notificationId it still posts the event
         * and builds the notification but skips notify, and the PendingIntent falls back to
         * request code 0.
         */
        fun showNotification(payload: Map<kotlin.String, String>?, context: Context, notificationId: Int?) {
            if (payload != null) {
                // add notification top bar
                val resultIntent = Intent(context, NotificationRedirectionActivity::class.java)
                val paymentBundle = CurrentPayment()
                paymentBundle.transactionId = payload["transactionId"]
                paymentBundle.customerId = payload["customerId"]
                val transactionRequesterId = payload["transactionRequesterId"]
                paymentBundle.notificationId = notificationId
                // Copies the whole payload into a HashMap so the full push data travels with the
                // intent.
                paymentBundle.data = HashMap(payload)

                resultIntent.putExtra("NOTIFICATION_TRANSACTION_BUNDLE_ID", paymentBundle)
                resultIntent.putExtra("NOTIFICATION_ID", notificationId)
                // The notification id as request code gives each notification its own
                // PendingIntent; FLAG_UPDATE_CURRENT refreshes that one's extras.
                val resultPendingIntent = PendingIntent.getActivity(context, notificationId ?: 0, resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // Posted before the notification is built, including when notificationId is null
                // and nothing is shown.
                EventBus.getDefault().post(NewNotificationEvent())

                val builder = NotificationCompat.Builder(context, "ancv_push_notification_channel")
                builder.setDefaults(Notification.DEFAULT_SOUND)
                builder.setContentTitle(payload["title"])
                builder.setContentText(payload["message"])
                val bigTextStyle = NotificationCompat.BigTextStyle()
                bigTextStyle.bigText(payload["message"])
                builder.setStyle(bigTextStyle)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setOngoing(true)
                builder.setContentIntent(resultPendingIntent)
                // Auto-cancel removes the notification once the user taps it and the content
                // intent fires.
                builder.setAutoCancel(true)
                builder.setSmallIcon(R.mipmap.app_icon_no_background)
                builder.setColor(ContextCompat.getColor(context, R.color.red_notification))


                val notificationManager = NotificationManagerCompat.from(context)
                Timber.d("notification id: %d", notificationId)
                if (notificationId != null) {
                    // Because the tag is null, a later notify or cancel with the same id replaces
                    // or removes this notification.
                    val notification: Notification = builder.build()
                    // NotificationManagerCompat posts side-channel notifications through the side channel itself.
                    notificationManager.notify(null, notificationId, notification)
                }
            }
        }
    }

    companion object {
        /**
         * A single static counter shared by every service instance; AtomicInteger keeps
         * getAndIncrement correct across threads. It starts at 1 and starts over whenever the
         * process restarts.
         */
        @JvmField
        val notificationIdCounter = AtomicInteger(1)
    }
}
