package com.quanofen.mobile.payee

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.payee.backend.ResponseCode
import app.payee.backend.pendingTransactions
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.LoginViewModel.LoginStep
import com.quanofen.mobile.payee.views.activities.DebugActivity
import com.quanofen.mobile.payee.views.activities.LoginActivity
import dagger.hilt.internal.GeneratedComponentManager
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.runBlocking
import m6.DebugFragment
import org.junit.Assert.assertEquals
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

/** The debug menu after a password login: a merchant transaction created for the signed-in user. */
@RunWith(ProvidersFirstRunner::class)
class DebugMenuTest {
    companion object {
        const val EMAIL = "dora@mail.example"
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

    private val app get() = RuntimeEnvironment.getApplication()

    private fun await(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            if (condition()) return true
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return false
    }

    private fun login() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val model = activity.viewModel
        assertTrue(await { model.currentStepData.value == LoginStep.LOGIN })
        activity.findViewById<EditText>(R.id.login_edittext).setText(EMAIL)
        model.onContinue()
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
        val results = mutableListOf<ResponseCode>()
        model.loginResult.observeForever { results.add(it) }
        model.passwordField.set(PASSWORD)
        model.onContinue()
        assertTrue(await { results.isNotEmpty() })
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
        assertEquals(ResponseCode.Ok, results.last())
    }

    /** Opens the menu item showing TITLE and enters AMOUNT in the dialog it shows; the answer is the toast. */
    private fun create(debug: DebugActivity, title: String, amount: String): String? {
        val menu = debug.findViewById<RecyclerView>(R.id.recycler_debug_menu)
        assertTrue(await { menu.childCount > 0 })
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == title }.performClick()
        assertTrue(await { debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT")?.view != null })
        val dialog = debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT") as DebugFragment
        dialog.requireView().findViewById<EditText>(R.id.debug_createtrans_amount).setText(amount)
        val before = ShadowToast.shownToastCount()
        dialog.requireView().findViewById<View>(R.id.debug_createtrans_create).performClick()
        await { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aTransactionCreatedFromTheMenuWaitsForTheUser() {
        login()
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()

        // The backend refuses an amount of 0: the view model's error text is shown, nothing is created.
        assertEquals("Erreur 400", create(debug, "Créer une transaction commerçant", "0")?.substringBefore(':'))
        (debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT") as DebugFragment).requireView().findViewById<View>(R.id.button_close).performClick()
        assertTrue(await { debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT") == null })
        assertEquals("Créer une transaction : OK", create(debug, "Créer une transaction commerçant", "1250"))
        assertTrue(await { debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT") == null })

        // The app's own pending-transactions call finds it for the signed-in user.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val user = runBlocking { component.dataBaseRepositoryProvider.get().getActiveUser() }!!
        val pending = runBlocking { AppComponent.createRepository(component).pendingTransactions(user.identifier) }
        assertEquals(ResponseCode.Ok, pending.first)
        assertEquals(1, pending.second.size)
    }
}
