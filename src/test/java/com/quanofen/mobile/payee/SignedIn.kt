package com.quanofen.mobile.payee

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.viewModel.LoginViewModel.LoginStep
import com.quanofen.mobile.payee.views.activities.LoginActivity
import fr.ancv.beneficiaire.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.util.concurrent.TimeUnit

/** What the tests of signed-in screens share: the backend replacement with its users, the main looper, a password login. */
object SignedIn {
    const val PASSWORD = "Secret-pass1"

    /** Starts the backend replacement (once a test class) with these users, all with PASSWORD; the app's settings point at it. */
    fun startBackend(vararg emails: String) {
        val url = BackendServer.start()
        System.setProperty("backend.url", url)
        System.setProperty("identity.url", url)
        BackendServer.store().setDefaultVersionState("ACTIVE")
        emails.forEach { BackendServer.store().addUser(it, PASSWORD) }
    }

    /** Runs the main looper until the condition holds (background calls run in real time); false after 20 s. */
    fun await(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return false
    }

    /** Logs in through LoginActivity from the app's launch, declining the biometric offer; the login's answer. */
    fun login(email: String, password: String = PASSWORD): ResponseCode? {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val model = activity.viewModel
        await { model.currentStepData.value == LoginStep.LOGIN }
        activity.findViewById<EditText>(R.id.login_edittext).setText(email)
        model.onContinue()
        await { model.currentStepData.value == LoginStep.PASSWORD }
        val results = mutableListOf<ResponseCode>()
        model.loginResult.observeForever { results.add(it) }
        results.clear()
        model.passwordField.set(password)
        model.onContinue()
        await { results.isNotEmpty() && model.currentStepData.value != LoginStep.LOADING }
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        return results.lastOrNull()
    }

    /** The texts of the shown views below v. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }
}
