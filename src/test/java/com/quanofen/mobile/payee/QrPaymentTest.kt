package com.quanofen.mobile.payee

import android.content.Intent
import android.net.Uri
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.views.activities.DeepLinkRedirectionActivity
import com.quanofen.mobile.payee.views.activities.PaymentActivity
import com.quanofen.mobile.payee.views.fragments.payment.FinishPaymentFragment
import com.quanofen.mobile.payee.views.fragments.prepayment.RecapPrePaymentFragment
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.camera.BackCamera

/** Paying a merchant's pre-transaction by its QR code: read by the camera on the pre-payment screen, or opened as a link. */
@RunWith(ProvidersFirstRunner::class)
class QrPaymentTest {
    companion object {
        const val EMAIL = "quinn@mail.example"
        const val LINK = "https://pay.example/payment/api/pre-transactions/CAFE-2291/qr-code"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            SignedIn.startBackend(EMAIL)
            BackendServer.store().seed(listOf("balance $EMAIL 2026 5000 2099-12-31", "merchant CAFE-2291 Cafe_du_Port 1250 1250"))
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Signed in (behind the SDK's gate), the camera allowed: PaymentActivity as home's scan button opens it, or as the link's route does. */
    private fun payment(extra: String): PaymentActivity {
        SignedIn.login(EMAIL)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        return Robolectric.buildActivity(PaymentActivity::class.java, Intent(app, PaymentActivity::class.java).putExtra(extra, true)).setup().get()
    }

    private fun PaymentActivity.shown(): Any? =
        supportFragmentManager.findFragmentById(R.id.nav_host_payment)!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun aScannedMerchantCodeOpensTheRecapWithItsAmount() {
        val payment = payment("PAYMENT_IN_PREPAYMENT_MODE")
        assertTrue(SignedIn.await { BackCamera.see(LINK) })
        assertTrue(SignedIn.await { payment.shown() is RecapPrePaymentFragment })
        val texts = SignedIn.texts(payment.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(" 12,50 €", "Cafe du Port", " 50.00 €")))
    }

    @Test
    fun anUnknownReferenceEndsOnTheFinishScreen() {
        val payment = payment("PAYMENT_IN_PREPAYMENT_MODE")
        assertTrue(SignedIn.await { BackCamera.see("https://pay.example/payment/api/pre-transactions/NOPE-0000/qr-code") })
        // The pre-transaction is not found: no state to pay, so the code ends the payment on the finish screen with quit.
        assertTrue(SignedIn.await { payment.shown() is FinishPaymentFragment })
        assertTrue(SignedIn.await { payment.findViewById<android.widget.Button>(R.id.button_payment).text == payment.getString(R.string.generic_button_quit) })
        assertTrue(SignedIn.texts(payment.window.decorView).none { it.contains("Cafe") })
    }

    @Test
    fun theMerchantLinkLeavesItsReferenceForThePrePayment() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(LINK)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(DeepLinkRedirectionActivity::class.java.name, handler.name)
        Robolectric.buildActivity(DeepLinkRedirectionActivity::class.java, link).setup()
        // The login's route opens the pre-payment from the link (DispatchTask); it is opened here behind the SDK's gate.
        val payment = payment("COME_FROM_DEEPLINK")
        assertTrue(SignedIn.await { payment.shown() is RecapPrePaymentFragment })
        assertTrue(SignedIn.texts(payment.window.decorView).contains(" 12,50 €"))
    }
}
