/*
 * Logs out the stored active user, but only if that user is LOGGED. It sets the status to
 * NOT_LOGGED and stops the feedback timer. Unless skipLoginScreen is set, it then opens the login
 * screen.
 */
package app.login

import android.content.Intent
import timber.log.Timber
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import app.notify.FeedbackManager
import com.quanofen.mobile.payee.views.activities.LoginActivity

internal suspend fun LoginManager.logout(skipLoginScreen: Boolean) {
    val userLogged = preferenceStore.getActiveUser()
    // With no active user, or a user who is not LOGGED, the call returns at once, so calling it
    // again changes nothing.
    if (userLogged == null || userLogged.status != UserStatusKeyEnum.LOGGED) {
        return
    }

    Timber.e("Session expired: user logging out")

    preferenceStore.changeUserStatus(UserStatusKeyEnum.NOT_LOGGED)
    Timber.d( "[GetFeedback] STOP TIMER")
    FeedbackManager.timer.stop()

    if (!skipLoginScreen) {
        // Only when skipLoginScreen is false is LoginActivity started, tagged with a
        // session-expired cause.
        val intent = Intent(application, LoginActivity::class.java)
        // The activity is started from the Application context, not from an Activity, so Android
        // requires the NEW_TASK flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("BUNDLE_EXTRA_LOGOUT_CAUSES", "SessionExpired")
        intent.putExtra("BUNDLE_EXTRA_VERSION_CONTROL", true)
        application.startActivity(intent)
    }
}
