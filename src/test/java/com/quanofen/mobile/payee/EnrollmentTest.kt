package com.quanofen.mobile.payee

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.payee.backend.GetProfileTaError
import app.payee.backend.TaVerb
import app.payee.coroutines.EnrollmentStep
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.LoginViewModel.LoginStep
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity
import com.quanofen.mobile.payee.views.activities.LoginActivity
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/** Enrolment of the device after a login: the OTP sent by SMS is confirmed, then the security SDK reads the profiles. */
@RunWith(ProvidersFirstRunner::class)
class EnrollmentTest {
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
        }
    }

    private fun await(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return false
    }

    /** A password login; the SDK's check after it ends in its unhandled error, as on this host. */
    private fun login() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val model = activity.viewModel
        assertTrue(await { model.currentStepData.value == LoginStep.LOGIN })
        activity.findViewById<EditText>(R.id.login_edittext).setText(EMAIL)
        model.onContinue()
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
        model.passwordField.set(PASSWORD)
        model.onContinue()
        assertTrue(await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertTrue(await { model.userState.value != null })
    }

    @Test
    fun aWrongCodeIsRefusedTheRightOneGoesOnToTheSdk() {
        login()
        val activity = Robolectric.buildActivity(EnrollmentActivity::class.java).setup().get()
        val model = activity.enrollmentViewModel
        assertTrue(await { model.step.value == EnrollmentStep.DESCRIBE && activity.findViewById<View>(R.id.close_btn) != null })
        activity.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(await { activity.findViewById<View>(R.id.continue_button)?.isEnabled == true })
        activity.findViewById<View>(R.id.continue_button).performClick()
        assertTrue(await { model.step.value == EnrollmentStep.OTP_CONFIRM && activity.findViewById<View>(R.id.otp_field)?.isShown == true })
        val otp = BackendServer.store().enrollmentOtpFor(BackendServer.store().userId(EMAIL))
        assertNotNull(otp)

        // A wrong code: the backend refuses it (400) and the screen says so; the code stays valid.
        val wrong = if (otp == "000000") "111111" else "000000"
        activity.findViewById<EditText>(R.id.otp_field).setText(wrong)
        activity.findViewById<View>(R.id.continue_button).performClick()
        assertTrue(await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.otp_enrollment_error_bad_otp) })
        assertEquals(EnrollmentStep.OTP_CONFIRM, model.step.value)

        // The right code: the backend gives the trusted token (the code is used up), and the SDK's
        // profile reading fails here, which the code reports as a profile error.
        activity.findViewById<EditText>(R.id.otp_field).setText(otp)
        activity.findViewById<View>(R.id.continue_button).performClick()
        assertTrue(await { model.request.value != null })
        assertEquals(GetProfileTaError(TaVerb.MANAGE_PROFILES), model.request.value)
        assertNull(BackendServer.store().enrollmentOtpFor(BackendServer.store().userId(EMAIL)))
    }
}
