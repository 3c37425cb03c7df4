/*
 * Tests the More tab of a signed-in home screen under Robolectric, against a stub backend started
 * once for a single account. The first test opens the contact form from a menu item and picks a
 * category and subcategory that the backend supplies. It checks that the send button follows the
 * description text, then reads the saved request back from the backend store. The second test
 * opens the store page and recreates the activity. Most steps poll with await because the screens
 * fill in asynchronously.
 */
package com.quanofen.mobile.payee

import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.components.ContactUsFragment
import app.payee.backend.ResponseCode
import app.coroutines.ConnectedSection
import com.dd.morphingbutton.impl.CircularProgressButton
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.model.CategoriesDTO
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.fragments.connected.ConnectedWebViewFragment
import com.quanofen.mobile.payee.views.fragments.connected.NavigationMoreFragment
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/** The More tab's contact-support row: the form sends a request only once a message is written; the store tab's page. */
@RunWith(ProvidersFirstRunner::class)
class MoreTabTest {
    companion object {
        const val EMAIL = "lena@mail.example"

        /**
         * This runs once before either test, and both tests sign in with EMAIL.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedIn.startBackend(EMAIL)
    }

    @Test
    fun aSupportRequestIsSentOnlyWithAMessage() {
        val activity = SignedIn.home(EMAIL)
        activity.showFragmentForItem(R.id.more)
        // await must succeed before the cast on the next line, because the fragment swap is not
        // immediate.
        assertTrue(await { activity.supportFragmentManager.findFragmentById(R.id.container) is NavigationMoreFragment })
        val more = activity.supportFragmentManager.findFragmentById(R.id.container) as NavigationMoreFragment
        // The menu entry is taken from the view model by section id and handed straight to the
        // click handler, which gets null for its first argument.
        more.onItemClick(null, activity.connectedViewModel.menuItems.first { it.id == ConnectedSection.SEND_REPPORT })
        // The form's view is awaited because the spinners and the button are looked up in it next.
        assertTrue(await { (activity.supportFragmentManager.findFragmentByTag("fragment_contact_us") as? ContactUsFragment)?.view != null })
        val form = (activity.supportFragmentManager.findFragmentByTag("fragment_contact_us") as ContactUsFragment).requireView()
        val categories = form.findViewById<Spinner>(R.id.spinner_categories)
        val subcategories = form.findViewById<Spinner>(R.id.spinner_subcategories)
        val send = form.findViewById<CircularProgressButton>(R.id.button_send)

        // The categories come from the backend; the placeholder is shown but not counted as a choice.
        assertTrue(await { categories.count == 2 })
        // Selecting the first category is what fills the subcategory spinner.
        categories.setSelection(0)
        assertTrue(await { subcategories.count == 2 })
        subcategories.setSelection(1)
        assertTrue(await { (subcategories.selectedItem as? CategoriesDTO)?.code == "PAYMENT_MISSING" })

        // No message, or a blank one: the send button stays disabled.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        // Idling the main looper first means a false here is not just a read taken before a
        // pending update.
        assertFalse(send.isEnabled)
        form.findViewById<EditText>(R.id.edittext_description).setText("   ")
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertFalse(send.isEnabled)
        // A disabled button means nothing reached the backend.
        assertTrue(BackendServer.store().supportRequests().isEmpty())

        form.findViewById<EditText>(R.id.edittext_description).setText("My payment is missing")
        assertTrue(await { send.isEnabled })
        send.performClick()
        // The success title comes before the store is read, and single() fails on zero requests or
        // on two.
        assertTrue(await { form.findViewById<TextView>(R.id.textview_title).text == activity.getString(R.string.contact_us_title_success) })
        val kept = BackendServer.store().supportRequests().single()
        // The subject joins the category and the subcategory code: PAYMENT and PAYMENT_MISSING
        // give "PAYMENT - PAYMENT_MISSING".
        assertEquals("PAYMENT - PAYMENT_MISSING", kept.get("subject").asString)
        assertEquals("My payment is missing", kept.get("message").asString)
        assertEquals(EMAIL, kept.get("email").asString)
    }

    @Test
    fun theStorePageKeepsItsBackButtonWhenTheScreenIsRecreated() {
        assertEquals(ResponseCode.Ok, SignedIn.login(EMAIL))
        // The controller is kept rather than the activity, because recreate() is called on the
        // controller.
        val home = Robolectric.buildActivity(ConnectedActivity::class.java).setup()
        home.get().showFragmentForItem(R.id.store)
        assertTrue(await { home.get().supportFragmentManager.findFragmentById(R.id.container) is ConnectedWebViewFragment })
        // As on a rotation, the system creates the activity and its fragments again.
        home.recreate()
        // After recreate, home.get() returns the new activity, so the fragment checked here is the
        // restored one.
        assertTrue(await { (home.get().supportFragmentManager.findFragmentById(R.id.container) as? ConnectedWebViewFragment)?.showBackButton == true })
    }
}
