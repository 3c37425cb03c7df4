/*
 * Exercises two signed-in screens after a password login made through the login activity's view
 * model: the password change form and the secret questions form. toPasswordStep walks the login to
 * its password step and starts collecting answers into the shared results list. login then submits
 * a password and reads the newest answer, so one login activity serves several attempts in a row.
 * submit fills and sends the password form and waits on the view model's result state, while views
 * and hasVisibleText search the window's view tree. Two users are added so each test signs in as
 * its own.
 */
package com.quanofen.mobile.payee

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.payee.backend.ResponseCode
import app.payee.coroutines.PasswordChangeStatus
import app.payee.security.SecurePreferences
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.LoginViewModel.LoginStep
import com.quanofen.mobile.payee.views.activities.LoginActivity
import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity
import com.quanofen.mobile.payee.views.activities.SecretsFormActivity
import com.quanofen.mobile.payee.views.fragments.connected.SecretsFormFragment
import com.quanofen.mobile.payee.views.fragments.password.PasswordModifyFinishFragment
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Screens of a signed-in user after a password login: modify the password, define the secret questions. */
@RunWith(ProvidersFirstRunner::class)
class SignedInScreensTest {
    companion object {
        const val EMAIL = "paul@mail.example"
        const val EMAIL2 = "anna@mail.example"
        const val PASSWORD = SignedIn.PASSWORD
        /**
         * Row i is given QUESTIONS[i], so the order of this list fixes which row holds which
         * question.
         */
        val QUESTIONS = listOf("Name of your first pet?", "City where you were born?", "Your favourite teacher?")

        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedIn.startBackend(EMAIL, EMAIL2)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Filled by the observer that toPasswordStep attaches. It spans every login made on that
     * activity, so login compares sizes instead of clearing the list.
     */
    private val results = mutableListOf<ResponseCode>()

    /** Starts the app and goes through the identifier step to the password step. */
    private fun toPasswordStep(email: String = EMAIL): LoginActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val model = activity.viewModel
        // The identifier step must be showing before the email is typed. onContinue only moves on
        // from LOGIN.
        assertTrue(await { model.currentStepData.value == LoginStep.LOGIN })
        activity.findViewById<EditText>(R.id.login_edittext).setText(email)
        model.onContinue()
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
        // The observer is attached only once the password step is reached, so results holds
        // answers to password submissions alone.
        model.loginResult.observeForever { results.add(it) }
        return activity
    }

    /** Submits the password on the login screen; the answer, after the biometric offer is declined. */
    private fun login(activity: LoginActivity, password: String): ResponseCode? {
        val model = activity.viewModel
        // The size taken here makes the wait below need an answer newer than any earlier attempt,
        // and it also needs the view model to have left LOADING.
        val before = results.size
        model.passwordField.set(password)
        model.onContinue()
        await { results.size > before && model.currentStepData.value != LoginStep.LOADING }
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        // After the offer is declined, the step returns to PASSWORD, so the next call can submit
        // on the same screen. The await results here are not asserted: a step that never comes
        // back only costs the 20 s timeout before the last answer is returned.
        await { model.currentStepData.value == LoginStep.PASSWORD }
        return results.lastOrNull()
    }

    private fun submit(activity: PasswordModifyActivity, old: String, new: String, confirmation: String): PasswordChangeStatus? {
        // Cleared first so the wait below sees this submission's status. Without the reset, a
        // second submit would return at once with the previous value.
        activity.viewModel.resultState.value = null
        activity.findViewById<EditText>(R.id.pwd_old_value).setText(old)
        activity.findViewById<EditText>(R.id.pwd_new_value).setText(new)
        activity.findViewById<EditText>(R.id.pwd_new_value_confirmation).setText(confirmation)
        // The progress button sends the form. The status may come from the form's own checks or
        // from the backend's answer.
        activity.findViewById<View>(R.id.progressModifyPasswordButton).performClick()
        await { activity.viewModel.resultState.value != null }
        return activity.viewModel.resultState.value
    }

    @Test
    fun theOldPasswordIsCheckedTheRulesAppliedAndTheNewOneLogsIn() {
        val login = toPasswordStep()
        assertEquals(ResponseCode.Ok, login(login, PASSWORD))
        // Built after the login so that the change applies to the signed-in user.
        val activity = Robolectric.buildActivity(PasswordModifyActivity::class.java).setup().get()
        await { activity.findViewById<View>(R.id.pwd_old_value) != null }

        // The backend refuses a wrong old password; the form shows its error label.
        assertEquals(PasswordChangeStatus.OLD_PASSWORD_KO, submit(activity, "Wrong-pass9", "Better-pass2", "Better-pass2"))
        // hasVisibleText only passes for a shown view, so a label that exists but is hidden would
        // not satisfy this.
        assertTrue(await { hasVisibleText(activity, activity.getString(R.string.password_modify_old_password_error)) })
        // The error state is shown on the field of the old password.
        val inError = R.drawable.selector_background_field_in_error
        // createdFromResId tells which drawable each field's background was inflated from. The old
        // password field carries the error selector and the new one does not.
        assertEquals(inError, shadowOf(activity.findViewById<View>(R.id.pwd_old_value).background).createdFromResId)
        assertNotEquals(inError, shadowOf(activity.findViewById<View>(R.id.pwd_new_value).background).createdFromResId)
        // The form's own rules: the two new values must match, then be strong (10 characters, upper case, digit, symbol).
        assertEquals(PasswordChangeStatus.PASSWORD_NOT_SAME, submit(activity, PASSWORD, "Better-pass2", "Other-pass3"))
        // Both new values differ (Better-pass2 against Other-pass3), so the match rule is checked
        // first and answers PASSWORD_NOT_SAME.
        assertTrue(await { hasVisibleText(activity, activity.getString(R.string.password_modify_reminder)) })
        // weak-pass1 has 10 characters, the digit 1 and the symbol '-', and it matches its
        // confirmation. It has no upper-case letter, so the format rule refuses it.
        assertEquals(PasswordChangeStatus.NEW_PASSWORD_FORMAT_INVALID, submit(activity, PASSWORD, "weak-pass1", "weak-pass1"))

        // Better-pass2 has 12 characters, upper-case B, digit 2 and symbol '-', and it matches its
        // confirmation. It therefore passes the form's checks, and the backend accepts the old
        // password.
        assertEquals(PasswordChangeStatus.OK, submit(activity, PASSWORD, "Better-pass2", "Better-pass2"))
        assertTrue(await { activity.supportFragmentManager.findFragmentById(R.id.container) is PasswordModifyFinishFragment })
        // The password kept for the biometric login is the new one.
        assertEquals("Better-pass2", SecurePreferences(app).preferences.getString("shared_pref_biometric_password", null))

        // Back on the first login activity: the old password now fails and the new one succeeds,
        // each answer read through login's size check.
        assertEquals(ResponseCode.FailedRequest, login(login, PASSWORD))
        assertEquals(ResponseCode.Ok, login(login, "Better-pass2"))
    }

    @Test
    fun secretQuestionsAreDefinedOnceEveryRowIsAnswered() {
        // Signs in as the second user, so this test does not depend on the other test's password
        // change.
        assertEquals(ResponseCode.Ok, login(toPasswordStep(EMAIL2), PASSWORD))
        val activity = Robolectric.buildActivity(SecretsFormActivity::class.java).setup().get()
        // Kept as a lambda so that each call looks the spinners up again and sees the views
        // present at that moment.
        val rows = { views(activity, R.id.question_spinner).filterIsInstance<Spinner>() }
        // Three rows, each with more than its one placeholder entry, means the questions have
        // loaded.
        assertTrue(await { rows().size == 3 && rows().all { it.count > 1 } })
        val answers = views(activity, R.id.secret_response).filterIsInstance<EditText>()
        // A question taken back from a row (set to its placeholder again) is offered in the other rows again.
        val offered = { row: Spinner -> (0 until row.count).map { row.getItemAtPosition(it) } }
        // After the selection, a question's position is looked up in the row's current entries.
        // This matters because the entries offered change as other rows take questions.
        rows()[0].setSelection(offered(rows()[0]).indexOf(QUESTIONS[0]))
        assertTrue(await { QUESTIONS[0] !in offered(rows()[1]) })
        rows()[0].setSelection(0)
        assertTrue(await { QUESTIONS[0] in offered(rows()[1]) })
        // Each row i gets QUESTIONS[i] by searching its entries at that moment, since positions
        // shift while earlier rows take their questions.
        rows().forEachIndexed { i, spinner -> spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == QUESTIONS[i] }) }
        answers[0].setText("Rex")
        answers[1].setText("Lyon")
        // Two spaces count as blank for the form, so only two of the three rows are answered.
        answers[2].setText("  ")

        // The form's own check: a blank answer leaves a row unanswered, and nothing is sent.
        activity.findViewById<View>(R.id.validate_secrets).performClick()
        // The expected text includes the number of questions the form requires, read from
        // SecretsFormFragment.maxSelectableQuestions.
        assertTrue(await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.secrets_questions_error_notenough, SecretsFormFragment.maxSelectableQuestions) })

        answers[2].setText("Smith")
        activity.findViewById<View>(R.id.validate_secrets).performClick()
        // With all three rows answered, the form sends them and the success toast is the latest
        // one.
        assertTrue(await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.secrets_questions_form_success) })
    }

    /**
     * A depth-first walk over the whole window that collects every view with the id in tree order,
     * whether shown or not. The rows repeat the same ids, so the index in this list identifies the
     * row.
     */
    private fun views(activity: SecretsFormActivity, id: Int): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (v.id == id) found.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /**
     * A view counts when findViewsWithText matches the given text against its text. Only a shown
     * match passes.
     */
    private fun hasVisibleText(activity: PasswordModifyActivity, text: String): Boolean {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.any { it.isShown }
    }
}
