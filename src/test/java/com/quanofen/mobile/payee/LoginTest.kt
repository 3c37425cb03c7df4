/*
 * Starts one backend replacement for both the identity and backend URLs, with a single known user
 * and an ACTIVE version, then drives LoginActivity from the launcher intent through its steps.
 * toPasswordStep reaches the password step by typing the identifier and calling the view model's
 * continue. submitPassword sets the password and collects login results in a list that later
 * assertions read. The tests cover password login with the biometric offer, biometric enrolment
 * and re-login, federated sign-in through its web page, the failed-attempt limit, token refresh
 * and expiry, and logout after time in the background.
 */
package com.quanofen.mobile.payee

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.login.EnterForegroundEvent
import app.payee.backend.AuthResult
import app.payee.backend.ResponseCode
import app.payee.backend.refreshTokenAsync
import app.ui.dialog.Utils2
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.LoginViewModel.LoginStep
import com.quanofen.mobile.payee.views.activities.FcConnectionActivity
import com.quanofen.mobile.payee.views.activities.LoginActivity
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Login (password, biometric, federated) through LoginActivity against the identity server and backend replacements, and the session rules. */
@RunWith(ProvidersFirstRunner::class)
class LoginTest {
    companion object {
        const val EMAIL = "jane@mail.example"
        const val PASSWORD = "Secret-pass1"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val url = BackendServer.start()
            System.setProperty("backend.url", url)
            System.setProperty("identity.url", url)
            // ACTIVE, so the splash step goes on to the LOGIN step.
            BackendServer.store().setDefaultVersionState("ACTIVE")
            // The only account the replacement knows; any other password fails for it.
            BackendServer.store().addUser(EMAIL, PASSWORD)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(): LoginActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
    }

    /** Runs the main looper in real time (HTTP answers arrive on other threads) until the condition holds. */
    private fun await(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // The condition is checked before idling, so one that already holds returns at once;
            // after 20 s the false result lets callers assert on it.
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return false
    }

    /** Launches the app and goes through the identifier step to the password step. */
    private fun toPasswordStep(): LoginActivity {
        val activity = launch()
        val model = activity.viewModel
        assertTrue(await { model.currentStepData.value == LoginStep.LOGIN })
        // The screen's own check: no identifier, no button.
        assertFalse(activity.morphingButtonUtils.button.isEnabled)
        activity.findViewById<EditText>(R.id.login_edittext).setText(EMAIL)
        assertTrue(activity.morphingButtonUtils.button.isEnabled)
        // onContinue is called on the view model directly, not through a button click.
        model.onContinue()
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
        return activity
    }

    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test.
     */
    private val results = mutableListOf<ResponseCode>()

    private fun submitPassword(activity: LoginActivity, password: String): ResponseCode? {
        val model = activity.viewModel
        // The observer is added on the first call, while the list is still empty; later calls in
        // the same test reuse it.
        if (results.isEmpty()) model.loginResult.observeForever { results.add(it) }
        // The size before submitting lets the wait below tell a new result from earlier ones.
        val before = results.size
        model.passwordField.set(password)
        model.onContinue()
        // Waits for a new result and for the step to leave LOADING. The outcome of await is not
        // checked, so on timeout the previous result, or null, is returned.
        await { results.size > before && model.currentStepData.value != LoginStep.LOADING }
        return results.lastOrNull()
    }

    @Test
    fun knownUserLogsInThenBiometricOfferThenTheSdkCheckRoutes() {
        val activity = toPasswordStep()
        assertEquals(ResponseCode.Ok, submitPassword(activity, PASSWORD))
        // The database's active user is the account that just logged in.
        assertEquals(EMAIL, runBlocking { activity.viewModel.dbRepository.getActiveUser() }?.mail)

        // Strong biometrics are available and not set up yet: enrolment is offered.
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(offer.isShowing)
        // Declining the biometric offer lets the flow go on to the SDK check.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        // The security SDK cannot start here (see README): its check ends in the unhandled-error path.
        assertTrue(await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.generic_error_unhandled_code, activity.viewModel.pendingUser) })
        // The unhandled error leaves the screen on the password step.
        assertEquals(LoginStep.PASSWORD, activity.viewModel.currentStepData.value)
    }

    @Test
    fun biometricEnrolmentThenBiometricLoginWithTheKeptPassword() {
        val activity = toPasswordStep()
        val model = activity.viewModel
        submitPassword(activity, PASSWORD)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(await { ShadowBiometricPrompt.getCurrentPrompt() != null })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // A successful prompt moves to REMEMBER_ME and stores the biometric flag in the secure
        // preferences.
        assertTrue(await { model.currentStepData.value == LoginStep.REMEMBER_ME })
        assertEquals(true, model.securePreferences.getBiometricEnabled())

        // Entering the step again prompts; success logs in with the kept password.
        val before = results.size
        // Entering the step again shows another prompt; its success logs in with the kept password
        // and adds a result.
        assertTrue(await { ShadowBiometricPrompt.getCurrentPrompt() != null })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(await { results.size > before })
        assertEquals(ResponseCode.Ok, results.last())
    }

    @Test
    fun federatedSignInPageLogsInLikeAPasswordLogin() {
        val login = launch()
        val model = login.viewModel
        // Added directly, since this test does not go through submitPassword.
        model.loginResult.observeForever { results.add(it) }
        assertTrue(await { model.currentStepData.value == LoginStep.LOGIN })
        // Starts FcConnectionActivity; its intent is taken from the started-activity queue to
        // build the page.
        login.fcConnection(login.window.decorView)
        val started = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(FcConnectionActivity::class.java, started).setup().get()

        // The user signs in on the page; its redirect carries the code back to the app.
        val web = page.findViewById<WebView>(R.id.resetpincode_webview)
        // Opens the page's sign-in URL itself, with the account as login hint, as the user's
        // sign-in on the page would.
        val signIn = URL(shadowOf(web).lastLoadedUrl + "&login_hint=" + EMAIL).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header carrying the code back to the app can
        // be read.
        signIn.instanceFollowRedirects = false
        // True means the page's client takes the redirect itself instead of letting the WebView
        // load it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, signIn.getHeaderField("Location")))
        assertTrue(await { page.isFinishing })
        // Hands the finished page's result code and intent back to the login activity, which then
        // completes the login.
        shadowOf(login).receiveResult(started, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        assertTrue(await { results.isNotEmpty() })
        assertEquals(ResponseCode.Ok, results.last())
        // The flag records that the login went the federated route.
        assertTrue(model.franceConnectLoginEnabled)
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
    }

    @Test
    fun wrongPasswordsAreCountedUpToTheRemoteConfigLimit() {
        val activity = toPasswordStep()
        val model = activity.viewModel
        // First wrong password: FailedRequest, the counter at 1, and the screen still on PASSWORD.
        assertEquals(ResponseCode.FailedRequest, submitPassword(activity, "Wrong-pass9"))
        assertEquals(LoginStep.PASSWORD, model.currentStepData.value)
        assertEquals(1, model.failedAttempts)

        // The limit is the remote config's android_max_failed_login (2 by default).
        assertEquals(ResponseCode.MaxLoginAttempt, submitPassword(activity, "Wrong-pass9"))
        // Worked: with a limit of 2, the second failure returns MaxLoginAttempt, goes back to
        // LOGIN, clears the identifier and resets the counter to 0.
        assertEquals(LoginStep.LOGIN, model.currentStepData.value)
        assertEquals("", model.usernameField.get())
        assertEquals(0, model.failedAttempts)
        assertEquals(activity.getString(R.string.login_max_failed_attempt), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tokensAreRefreshedAndTheirExpiryRulesHold() = runBlocking {
        val activity = toPasswordStep()
        submitPassword(activity, PASSWORD)
        val manager = activity.connectionHelper
        val store = manager.preferenceStore
        val backend = activity.viewModel.beneficiaryRepository
        // Right after login, neither token is near or past its expiry, and a backend client
        // exists.
        assertFalse(manager.isRefreshTokenExpired())
        assertFalse(manager.isAccessTokenNearToExpire())
        assertTrue(backend.getBackendClient() != null)

        // The kept tokens start the periodic refresh; a refresh keeps new tokens, an unknown refresh token is refused.
        assertTrue(backend.refreshTimer != null)
        // The current access token, kept to compare after the refresh.
        val accessToken = store.getPreferenceByKey("ACCESS_TOKEN").value
        assertEquals(AuthResult.OK, backend.refreshTokenAsync())
        // A successful refresh stores a different access token.
        assertTrue(accessToken != store.getPreferenceByKey("ACCESS_TOKEN").value)
        // A refresh token the replacement does not know makes the refresh return TECHNICAL_ERROR.
        store.putPreference(PrefKeyEnum.REFRESH_TOKEN, "unknown")
        assertEquals(AuthResult.TECHNICAL_ERROR, backend.refreshTokenAsync())

        // Access token of 300 s: near expiry under 75 s left.
        store.putPreference(PrefKeyEnum.EXPIRED_DATE_ACCESS_TOKEN, isoIn(60))
        // Worked: 60 s left is under the 75 s threshold, so the access token counts as near
        // expiry.
        assertTrue(manager.isAccessTokenNearToExpire())

        // A refresh expiry one second in the past counts as expired, and getBackendClient then
        // returns null.
        store.putPreference(PrefKeyEnum.EXPIRED_DATE_REFRESH_TOKEN, isoIn(-1))
        assertTrue(manager.isRefreshTokenExpired())
        assertNull(backend.getBackendClient())
    }

    @Test
    fun moreThanFiveMinutesInTheBackgroundLogsOutToLoginWithTheCause() {
        val activity = toPasswordStep()
        submitPassword(activity, PASSWORD)
        val store = activity.connectionHelper.preferenceStore
        // LOGGED first, so the two foreground checks below have a session to keep or end.
        runBlocking { store.changeUserStatus(UserStatusKeyEnum.LOGGED) }

        // Four minutes away: the session stays.
        runBlocking { store.putPreference(PrefKeyEnum.DATE_APPLICATION_BACKGROUND, isoIn(-4 * 60)) }
        // The foreground event runs the background-duration check; 4 × 60 = 240 s away is under
        // five minutes.
        EventBus.getDefault().post(EnterForegroundEvent())
        // A fixed one-second real wait, since a kept session changes no state that could be polled
        // for.
        Thread.sleep(1000)
        assertEquals(UserStatusKeyEnum.LOGGED, runBlocking { store.getActiveUser() }?.status)

        // Six minutes away: logged out.
        runBlocking { store.putPreference(PrefKeyEnum.DATE_APPLICATION_BACKGROUND, isoIn(-6 * 60)) }
        // 6 × 60 = 360 s away is over five minutes, so this event logs out.
        EventBus.getDefault().post(EnterForegroundEvent())
        var next: Intent? = null
        // Each poll stores the next started activity in next, so the intent that matches
        // LoginActivity is kept for the extra check.
        assertTrue(await { next = shadowOf(app).nextStartedActivity; next?.component?.className == LoginActivity::class.java.name })
        assertEquals("SessionExpired", next!!.getStringExtra("BUNDLE_EXTRA_LOGOUT_CAUSES"))
        // The logout also sets the stored user status to NOT_LOGGED.
        assertEquals(UserStatusKeyEnum.NOT_LOGGED, runBlocking { store.getActiveUser() }?.status)
    }

    /**
     * Now plus the given seconds (negative for the past), formatted by the app's own ISO formatter
     * so the stored dates read back the way the app writes them.
     */
    private fun isoIn(seconds: Int): String {
        val at = Calendar.getInstance()
        at.add(Calendar.SECOND, seconds)
        return Utils2.formatDateIso(at.time)
    }
}
