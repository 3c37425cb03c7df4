package com.quanofen.mobile.payee

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.components.ContactUsFragment
import app.coroutines.ConnectedSection
import com.dd.morphingbutton.impl.CircularProgressButton
import com.quanofen.mobile.payee.model.CategoriesDTO
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.LoginViewModel.LoginStep
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.activities.LoginActivity
import com.quanofen.mobile.payee.views.fragments.connected.NavigationMoreFragment
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The More tab's contact-support row: the form sends a request only once a message is written. */
@RunWith(ProvidersFirstRunner::class)
class MoreTabTest {
    companion object {
        const val EMAIL = "lena@mail.example"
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

    /** A password login through the login screen's model; the biometric offer is declined. */
    private fun login() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val model = login.viewModel
        assertTrue(await { model.currentStepData.value == LoginStep.LOGIN })
        login.findViewById<EditText>(R.id.login_edittext).setText(EMAIL)
        model.onContinue()
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
        model.passwordField.set(PASSWORD)
        model.onContinue()
        assertTrue(await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }

    @Test
    fun aSupportRequestIsSentOnlyWithAMessage() {
        login()
        val activity = Robolectric.buildActivity(ConnectedActivity::class.java).setup().get()
        activity.showFragmentForItem(R.id.more)
        assertTrue(await { activity.supportFragmentManager.findFragmentById(R.id.container) is NavigationMoreFragment })
        val more = activity.supportFragmentManager.findFragmentById(R.id.container) as NavigationMoreFragment
        more.onItemClick(null, activity.connectedViewModel.menuItems.first { it.id == ConnectedSection.SEND_REPPORT })
        assertTrue(await { (activity.supportFragmentManager.findFragmentByTag("fragment_contact_us") as? ContactUsFragment)?.view != null })
        val form = (activity.supportFragmentManager.findFragmentByTag("fragment_contact_us") as ContactUsFragment).requireView()
        val categories = form.findViewById<Spinner>(R.id.spinner_categories)
        val subcategories = form.findViewById<Spinner>(R.id.spinner_subcategories)
        val send = form.findViewById<CircularProgressButton>(R.id.button_send)

        // The categories come from the backend; the placeholder is shown but not counted as a choice.
        assertTrue(await { categories.count == 2 })
        categories.setSelection(0)
        assertTrue(await { subcategories.count == 2 })
        subcategories.setSelection(1)
        assertTrue(await { (subcategories.selectedItem as? CategoriesDTO)?.code == "PAYMENT_MISSING" })

        // No message, or a blank one: the send button stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertFalse(send.isEnabled)
        form.findViewById<EditText>(R.id.edittext_description).setText("   ")
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertFalse(send.isEnabled)
        assertTrue(BackendServer.store().supportRequests().isEmpty())

        form.findViewById<EditText>(R.id.edittext_description).setText("My payment is missing")
        assertTrue(await { send.isEnabled })
        send.performClick()
        assertTrue(await { form.findViewById<TextView>(R.id.textview_title).text == activity.getString(R.string.contact_us_title_success) })
        val kept = BackendServer.store().supportRequests().single()
        assertEquals("PAYMENT - PAYMENT_MISSING", kept.get("subject").asString)
        assertEquals("My payment is missing", kept.get("message").asString)
        assertEquals(EMAIL, kept.get("email").asString)
    }
}
