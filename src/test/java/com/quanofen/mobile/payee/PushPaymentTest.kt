package com.quanofen.mobile.payee

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.payee.backend.ResponseCode
import app.payee.backend.TaResultCode
import com.quanofen.mobile.payee.services.ANCVFirebaseMessagingService
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.LoginViewModel.LoginStep
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.activities.LoginActivity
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
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/** A merchant's payment request pushed to a signed-in user, up to the finish screen the SDK's failure leads to. */
@RunWith(ProvidersFirstRunner::class)
class PushPaymentTest {
    companion object {
        const val EMAIL = "lea@mail.example"
        const val PASSWORD = "Secret-pass1"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val url = BackendServer.start()
            System.setProperty("backend.url", url)
            System.setProperty("identity.url", url)
            BackendServer.store().setDefaultVersionState("ACTIVE")
            BackendServer.store().addUser(EMAIL, PASSWORD)
            BackendServer.store().seed(listOf("pending $EMAIL Bakery_Martin 540 REF-1042"))
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun await(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return false
    }

    /** A password login; the SDK's gate then fails and home is opened behind it, which marks the user signed in. */
    private fun signIn() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val model = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get().also { login ->
            assertTrue(await { login.viewModel.currentStepData.value == LoginStep.LOGIN })
            login.findViewById<EditText>(R.id.login_edittext).setText(EMAIL)
        }.viewModel
        model.onContinue()
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
        val results = ArrayList<ResponseCode>()
        model.loginResult.observeForever { results.add(it) }
        model.passwordField.set(PASSWORD)
        model.onContinue()
        assertTrue(await { results.isNotEmpty() })
        assertEquals(ResponseCode.Ok, results.first())
        // The biometric offer is declined; the SDK's check then fails and the login step comes back.
        assertTrue(await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
        Robolectric.buildActivity(ConnectedActivity::class.java).setup()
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
}
