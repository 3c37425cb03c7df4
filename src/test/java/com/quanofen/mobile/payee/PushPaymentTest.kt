package com.quanofen.mobile.payee

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import app.notify.CurrentPayment
import app.payee.backend.TaResultCode
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.services.ANCVFirebaseMessagingService
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.views.activities.NotificationRedirectionActivity
import com.quanofen.mobile.payee.views.activities.PaymentActivity
import com.quanofen.mobile.payee.views.fragments.payment.FinishPaymentFragment
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/** A merchant's payment request pushed to a signed-in user, up to the finish screen the SDK's failure leads to. */
@RunWith(ProvidersFirstRunner::class)
class PushPaymentTest {
    companion object {
        const val EMAIL = "pia@mail.example"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            SignedIn.startBackend(EMAIL)
            BackendServer.store().seed(listOf("pending $EMAIL Bakery_Martin 540 REF-1042"))
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** A password login; the SDK's gate then fails and home is opened behind it, which marks the user signed in. */
    private fun signIn() {
        SignedIn.home(EMAIL)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        // (home sends this new user to the secret-questions form; that start is not followed here)
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @Test
    fun aPushedPaymentOpensThePaymentAndEndsOnTheFinishScreenWithTheLoadError() {
        signIn()
        val service = Robolectric.buildService(ANCVFirebaseMessagingService::class.java).create().get()
        // The message as Firebase's receiver hands it on; customerId is the beneficiary's id (the token's sub).
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "0:1")
            .putExtra("transactionId", "ctx-7731").putExtra("customerId", BackendServer.store().userId(EMAIL))
            .putExtra("transactionRequesterId", "Bakery Martin")
            .putExtra("title", "Payment request").putExtra("message", "Bakery Martin asks you to pay 5.40 EUR"))

        val posted = app.getSystemService(NotificationManager::class.java).activeNotifications.single()
        assertEquals("Payment request", posted.notification.extras.getCharSequence("android.title").toString())
        val tap = shadowOf(posted.notification.contentIntent).savedIntent
        Robolectric.buildActivity(NotificationRedirectionActivity::class.java, tap).setup()

        // The notification's user is the signed-in one: the payment screen opens with the notification's payment.
        var next: Intent? = null
        assertTrue(await { shadowOf(app).nextStartedActivity?.also { next = it } != null })
        assertEquals(PaymentActivity::class.java.name, next!!.component!!.className)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, next).setup().get()

        // The transaction is read from the SDK, which did not start: the finish screen shows the load error.
        val message = payment.getString(R.string.finish_payment_description_error_backend)
        assertTrue(await {
            val found = ArrayList<View>()
            payment.window.decorView.findViewsWithText(found, message, View.FIND_VIEWS_WITH_TEXT)
            found.any { it.isShown }
        })
        val host = payment.supportFragmentManager.findFragmentById(R.id.nav_host_payment)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FinishPaymentFragment)
        assertEquals(payment.getString(R.string.generic_button_retry), payment.findViewById<android.widget.Button>(R.id.button_payment).text)
        // The SDK's accept (the PIN's validation) answers the generic error instead of throwing.
        assertEquals(TaResultCode.ERROR99, runBlocking { payment.viewModel.paymentRepository.submitPayment("1234", "ctx-7731") })
    }

    @Test
    fun eachNotificationOpensItsOwnPayment() {
        val service = Robolectric.buildService(ANCVFirebaseMessagingService::class.java).create().get()
        for ((id, transaction) in listOf("0:2" to "ctx-1001", "0:3" to "ctx-1002")) {
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id)
                .putExtra("transactionId", transaction).putExtra("customerId", BackendServer.store().userId(EMAIL))
                .putExtra("title", "Payment request").putExtra("message", "Pay $transaction"))
        }
        val opened = app.getSystemService(NotificationManager::class.java).activeNotifications.map {
            (shadowOf(it.notification.contentIntent).savedIntent.getSerializableExtra("NOTIFICATION_TRANSACTION_BUNDLE_ID") as CurrentPayment).transactionId
        }
        assertEquals(setOf("ctx-1001", "ctx-1002"), opened.toSet())
    }
}
