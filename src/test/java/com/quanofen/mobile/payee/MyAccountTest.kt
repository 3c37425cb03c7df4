/*
 * Tests the account tab of a signed-in user and the lock and unlock flow, against one stub backend
 * seeded for the whole class. Each test uses its own seeded account, so no test sees another
 * test's edits or lock. The myAccount helper logs in and opens the tab. edit, lock, unlockForm and
 * fill then act on the screens. Robolectric only records activity starts, so started rebuilds the
 * next activity from the recorded intent. The unlock test relies on order: questions are defined
 * first, then the account is locked, then a wrong unlock is tried, then the right one.
 */
package com.quanofen.mobile.payee

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.SignedIn.login
import com.quanofen.mobile.payee.SignedIn.startBackend
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.activities.LockedActivity
import com.quanofen.mobile.payee.views.activities.LoginActivity
import com.quanofen.mobile.payee.views.activities.SecretsFormActivity
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.AfterClass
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

/** My account (details, edit, lock) and the unlock with the secret questions, after a password login. */
@RunWith(ProvidersFirstRunner::class)
class MyAccountTest {
    companion object {
        /**
         * Row i of the secrets form is set to QUESTIONS[i], so answers passed to fill must follow
         * this order.
         */
        val QUESTIONS = listOf("Name of your first pet?", "City where you were born?", "Your favourite teacher?")

        @BeforeClass
        @JvmStatic
        fun backendWithTheirDetails() {
            // A spinner tells its listener of a selection once it is laid out, as on a device (the civility spinner's
            // listener reads its first child).
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
            // There is one account per test, and myAccount derives the expected display name from
            // the part before '@'.
            val names = listOf("edit", "refused", "logout", "lock", "unlock")
            startBackend(*names.map { "$it@mail.example" }.toTypedArray())
            for (name in names) {
                BackendServer.store().seed(listOf("person $name@mail.example MME Jane ${name.uppercase()} 05-03-1990", "phone $name@mail.example 0612345678"))
            }
            startBackend("nophone@mail.example", "nocivility@mail.example")
            // The nophone account gets no phone line. The nocivility account has "-" where the
            // others have MME.
            BackendServer.store().seed(listOf("person nophone@mail.example MME Jane NOPHONE 05-03-1990",
                "person nocivility@mail.example - Jane NOCIVILITY 05-03-1990", "phone nocivility@mail.example 0612345678"))
        }

        @AfterClass
        @JvmStatic
        fun spinnersAsBefore() {
            // Clearing the property restores Robolectric's default spinner behaviour for later
            // test classes.
            System.clearProperty("robolectric.useRealSpinnerSelection")
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Home after a login (opened as the start run does, behind the SDK's gate), on its account tab. */
    private fun myAccount(email: String): MyAccountFragment {
        assertEquals(ResponseCode.Ok, login(email))
        val home = Robolectric.buildActivity(ConnectedActivity::class.java).setup().get()
        // Setting selectedItemId goes through the bottom navigation's listener, as a tap would.
        home.bottomNavigation.selectedItemId = R.id.account
        assertTrue(await { home.supportFragmentManager.findFragmentById(R.id.container) is MyAccountFragment })
        val fragment = home.supportFragmentManager.findFragmentById(R.id.container) as MyAccountFragment
        val name = "Jane " + email.substringBefore('@').replaceFirstChar { it.uppercase() }
        assertTrue(await { shown(fragment.requireView(), name) && shown(fragment.requireView(), "0612345678") })
        // Both reads of the beneficiary (the view model's and the screen's) are answered before anything is typed.
        val start = System.currentTimeMillis()
        // This condition only turns true after 1.5 s of wall time, and its result is not asserted;
        // it serves as a pause.
        await { System.currentTimeMillis() - start > 1500 }
        return fragment
    }

    private fun shown(root: View, text: String): Boolean {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // isShown needs the view and every ancestor to be visible, so text inside a hidden part of
        // the screen does not count.
        return found.any { it.isShown }
    }

    private fun edit(fragment: MyAccountFragment, mail: String, phone: String) {
        val view = fragment.requireView()
        // This opens the edit form, waits for it, types both fields and submits. The outcome is
        // left to the caller.
        view.findViewById<View>(R.id.editAccount).performClick()
        assertTrue(await { view.findViewById<View>(R.id.mail_edit).isShown })
        view.findViewById<EditText>(R.id.mail_edit).setText(mail)
        view.findViewById<EditText>(R.id.phone_edit).setText(phone)
        view.findViewById<View>(R.id.edit_button).performClick()
    }

    @Test
    fun anEditedEmailIsSavedAndReadBackFromTheBackend() {
        val fragment = myAccount("edit@mail.example")
        edit(fragment, "jane.doe@mail.example", "0612345678")
        assertTrue(await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.my_account_update_ok) })
        // A saved update closes the edit form.
        assertFalse(fragment.requireView().findViewById<View>(R.id.mail_edit).isShown)
        // A new read of the beneficiary (GET) shows what the backend kept.
        fragment.myAccountViewModel.mail.value = null
        fragment.myAccountViewModel.loadUser()
        assertTrue(await { fragment.myAccountViewModel.mail.value == "jane.doe@mail.example" })
    }

    @Test
    fun aUserWithoutAPhoneSeesTheirDetails() {
        // myAccount is not used here, because it waits for a phone number this account lacks.
        assertEquals(ResponseCode.Ok, login("nophone@mail.example"))
        val home = Robolectric.buildActivity(ConnectedActivity::class.java).setup().get()
        home.bottomNavigation.selectedItemId = R.id.account
        // The details after the phone (the e-mail) are read too.
        assertTrue(await { (home.supportFragmentManager.findFragmentById(R.id.container) as? MyAccountFragment)?.myAccountViewModel?.mail?.value == "nophone@mail.example" })
    }

    @Test
    fun aUserWithoutACivilityHasItNotProvidedAheadOfTheTwo() {
        val spinner = myAccount("nocivility@mail.example").civilitySpinner
        // The "not provided" entry is expected before the two civilities and selected at position
        // 0.
        assertEquals(listOf(app.getString(R.string.my_account_civility_null), "Monsieur", "Madame"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        assertEquals(0, spinner.selectedItemPosition)
    }

    @Test
    fun theCodesChecksRefuseABadEmailAndAChangeOfBothPhoneAndEmail() {
        val fragment = myAccount("refused@mail.example")
        val view = fragment.requireView()
        // An address without '@' must show the mail error text.
        edit(fragment, "jane.doe-at-mail", "0612345678")
        assertTrue(await { shown(view, app.getString(R.string.my_account_mail_error)) })
        // Here both the email and the phone differ from the seeded values, which is expected to
        // turn the password warning red.
        edit(fragment, "jane.doe@mail.example", "0798765432")
        assertTrue(await { view.findViewById<TextView>(R.id.warning_password).currentTextColor == app.getColor(R.color.red) })
        // Nothing was sent: the edit form stays, and no update answer came.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertTrue(view.findViewById<View>(R.id.mail_edit).isShown)
        assertNotEquals(app.getString(R.string.my_account_update_ok), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMenusLogoutItemAsksToConfirmThenOpensTheLoginScreen() {
        val fragment = myAccount("logout@mail.example")
        val toolbar = fragment.requireActivity().findViewById<Toolbar>(R.id.toolbar_connected)
        // performIdentifierAction returns true only when an item with that id was found and run.
        assertTrue(toolbar.menu.performIdentifierAction(R.id.opt_menu_logout, 0))
        assertTrue(await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        assertTrue(shown(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.alert_logout_description)))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // started skips any other activities launched before the login screen.
        assertEquals("ManualLogout", started(LoginActivity::class.java).getStringExtra("BUNDLE_EXTRA_LOGOUT_CAUSES"))
    }

    /** Locks the account from My account (yes in the dialog); the locked screen the session opens. */
    private fun lock(fragment: MyAccountFragment): LockedActivity {
        // The click opens a confirmation dialog, and its positive button confirms the lock.
        fragment.requireView().findViewById<View>(R.id.locked_container).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The recorded intent is replayed into a built LockedActivity, because Robolectric does
        // not launch started activities.
        return Robolectric.buildActivity(LockedActivity::class.java, started(LockedActivity::class.java)).setup().get()
    }

    /** The next activity of that class the app started (others started before it are passed over). */
    private fun started(activity: Class<*>): Intent {
        var next: Intent? = null
        assertTrue(await {
            // Each read removes an intent from Robolectric's queue, so intents of other classes
            // are dropped for good. On an empty queue, break leaves the loop and await tries again
            // later.
            while (next == null) next = (shadowOf(app).nextStartedActivity ?: break).takeIf { it.component?.className == activity.name }
            next != null
        })
        return next!!
    }

    @Test
    fun lockingOpensTheLockedScreenAndTheBackendRefusesALoginMeanwhile() {
        val locked = lock(myAccount("lock@mail.example"))
        assertTrue(shown(locked.window.decorView, app.getString(R.string.activity_locked_description)))
        assertEquals(ResponseCode.Error, login("lock@mail.example"))
    }

    /** The unlock form the locked screen's button opens, filled with these answers and sent; the form once it has finished. */
    private fun unlockForm(locked: LockedActivity, answers: List<String>): SecretsFormActivity {
        locked.findViewById<View>(R.id.unlocked_button).performClick()
        // The locked screen starts the form for a result, which this records without launching it.
        val intent = shadowOf(locked).nextStartedActivityForResult
        assertNotNull(intent)
        assertTrue(intent.intent.getBooleanExtra("IS_UNLOCKED_FORM", false))
        val form = Robolectric.buildActivity(SecretsFormActivity::class.java, intent.intent).setup().get()
        fill(form, answers)
        // A finishing form means it has been submitted and has set its result.
        assertTrue(await { form.isFinishing })
        return form
    }

    private fun fill(form: SecretsFormActivity, answers: List<String>) {
        // This is a lambda, so every call walks the tree again and sees rows rebuilt after a
        // selection.
        val rows = { views(form, R.id.question_spinner).filterIsInstance<Spinner>() }
        // It waits for one spinner per answer, each with more than one entry.
        assertTrue(await { rows().size == answers.size && rows().all { it.count > 1 } })
        // One row after the other: a choice refilters the other rows once the spinner is laid out.
        for (i in answers.indices) {
            val spinner = rows()[i]
            // first() throws if the row no longer offers QUESTIONS[i].
            spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == QUESTIONS[i] })
            // The idle lets the refilter of the other rows run before the next row is read.
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        }
        // Answers go to the response fields by index, in view-tree order.
        views(form, R.id.secret_response).filterIsInstance<EditText>().forEachIndexed { i, field -> field.setText(answers[i]) }
        form.findViewById<View>(R.id.validate_secrets).performClick()
    }

    @Test
    fun theSecretAnswersUnlockTheAccountOnceAWrongAnswerIsRefused() {
        val fragment = myAccount("unlock@mail.example")
        // The secret questions are defined on the form home sends a new user to.
        val define = Robolectric.buildActivity(SecretsFormActivity::class.java).setup().get()
        fill(define, listOf("Rex", "Lyon", "Smith"))
        assertTrue(await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.secrets_questions_form_success) })
        val locked = lock(fragment)

        val refused = unlockForm(locked, listOf("Rex", "Paris", "Smith"))
        // The refused form's result code is asserted, then handed to the locked screen on the next
        // line.
        assertEquals(10101, shadowOf(refused).resultCode)
        // Robolectric does not pass results between activities, so receiveResult delivers it by
        // hand.
        shadowOf(locked).receiveResult(Intent(locked, SecretsFormActivity::class.java), 10101, null)
        assertTrue(await { shown(locked.window.decorView, app.getString(R.string.secrets_questions_unlocked_failed)) })

        unlockForm(locked, listOf("Rex", "Lyon", "Smith"))
        val next = started(LoginActivity::class.java)
        // The right answers lead to the login screen with the success extra.
        assertEquals("SUCCESS", next.getStringExtra("IS_FROM_SECRETS_SUCCESS"))
        // Logging in works again after the unlock, while it failed when locked.
        assertEquals(ResponseCode.Ok, login("unlock@mail.example"))
    }

    private fun views(activity: SecretsFormActivity, id: Int): List<View> {
        val found = ArrayList<View>()
        // This is a depth-first walk of the whole window that collects every view with the id.
        // Rows repeat their ids, and findViewById would return only the first.
        fun walk(v: View) {
            if (v.id == id) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }
}
