package com.quanofen.mobile.payee

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel.ActivationStep
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.activities.EndowmentActivity
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/** Activating an endowment with the code sent by SMS, from home's endowment waiting. */
@RunWith(ProvidersFirstRunner::class)
class EndowmentTest {
    companion object {
        const val EMAIL = "eve@mail.example"

        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedIn.startBackend(EMAIL)
    }

    @Test
    fun aWrongCodeIsRefusedThenTheSmsCodeActivatesTheEndowment() {
        val store = BackendServer.store()
        store.setPhone(store.userId(EMAIL), "0612345678")
        val id = store.addEndowment(store.userId(EMAIL), 2026, 20000, "Acme works council")
        assertEquals(ResponseCode.Ok, SignedIn.login(EMAIL))
        // Home looks for the endowments waiting and keeps the first one for the activation screen.
        Robolectric.buildActivity(ConnectedActivity::class.java).setup()
        assertTrue(await { EndowmentViewModel.currentItem?.id == id })

        val activity = Robolectric.buildActivity(EndowmentActivity::class.java).setup().get()
        val model = activity.endowmentViewModel
        continueAfterASecond(activity)
        assertTrue(await { model.step.value == ActivationStep.OTP && store.otpFor(id) != null })
        val code = store.otpFor(id)

        activity.findViewById<EditText>(R.id.endowment_otp).setText(if (code == "000000") "111111" else "000000")
        continueAfterASecond(activity)
        assertTrue(await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.endowment_incorrect_otp) })
        assertEquals(ActivationStep.OTP, model.step.value)

        activity.findViewById<EditText>(R.id.endowment_otp).setText(code)
        continueAfterASecond(activity)
        assertTrue(await { model.step.value == ActivationStep.FINISH })
        assertTrue(await { activity.findViewById<TextView>(R.id.finish_endowment_description).text == activity.getString(R.string.endowment_ok_label) })
    }

    /** The button takes one click a second (DebouncedClickListener), as a person gives them. */
    private fun continueAfterASecond(activity: EndowmentActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.endowment_continue_button).performClick()
    }
}
