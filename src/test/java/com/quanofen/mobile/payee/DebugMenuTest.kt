/*
 * Logs in through the shared SignedIn helpers, opens DebugActivity and drives its
 * merchant-transaction dialog twice, first with an amount the backend refuses and then with one it
 * accepts. create finds the menu row by its exact text, fills the dialog and returns the text of
 * the next toast. After that, the Hilt-generated component supplies the active user and a
 * repository, and its pending-transactions call should find exactly the one transaction created.
 */
package com.quanofen.mobile.payee

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.payee.backend.ResponseCode
import app.payee.backend.pendingTransactions
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.views.activities.DebugActivity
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
import org.robolectric.shadows.ShadowToast

/** The debug menu after a password login: a merchant transaction created for the signed-in user. */
@RunWith(ProvidersFirstRunner::class)
class DebugMenuTest {
    companion object {
        const val EMAIL = "dora@mail.example"

        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedIn.startBackend(EMAIL)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the menu item showing TITLE and enters AMOUNT in the dialog it shows; the answer is the toast. */
    private fun create(debug: DebugActivity, title: String, amount: String): String? {
        val menu = debug.findViewById<RecyclerView>(R.id.recycler_debug_menu)
        // Menu rows are laid out asynchronously; waiting for at least one child keeps the lookup
        // below from running on an empty list.
        assertTrue(await { menu.childCount > 0 })
        (0 until menu.childCount).map { menu.getChildAt(it) as TextView }.first { it.text == title }.performClick()
        assertTrue(await { debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT")?.view != null })
        val dialog = debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT") as DebugFragment
        dialog.requireView().findViewById<EditText>(R.id.debug_createtrans_amount).setText(amount)
        // The count is taken before the click, so a toast shown earlier is not taken for this
        // answer.
        val before = ShadowToast.shownToastCount()
        dialog.requireView().findViewById<View>(R.id.debug_createtrans_create).performClick()
        // The result of await is not checked here: on timeout the method returns the latest
        // earlier toast, which the callers' assertions then compare.
        await { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aTransactionCreatedFromTheMenuWaitsForTheUser() {
        assertEquals(ResponseCode.Ok, SignedIn.login(EMAIL))
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()

        // The backend refuses an amount of 0: the view model's error text is shown, nothing is created.
        assertEquals("Erreur 400", create(debug, "Créer une transaction commerçant", "0")?.substringBefore(':'))
        (debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT") as DebugFragment).requireView().findViewById<View>(R.id.button_close).performClick()
        // Waits until the closed dialog is removed, so the next create finds the new dialog under
        // the same tag and not the old one.
        assertTrue(await { debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT") == null })
        // An amount of 1250, unlike 0, is accepted and gives the fixed success text.
        assertEquals("Créer une transaction : OK", create(debug, "Créer une transaction commerçant", "1250"))
        // After a success the dialog closes itself.
        assertTrue(await { debug.supportFragmentManager.findFragmentByTag("CREATETRANSACTIONFRAGMENT") == null })

        // The app's own pending-transactions call finds it for the signed-in user.
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val user = runBlocking { component.dataBaseRepositoryProvider.get().getActiveUser() }!!
        val pending = runBlocking { AppComponent.createRepository(component).pendingTransactions(user.identifier) }
        assertEquals(ResponseCode.Ok, pending.first)
        // Exactly one, because the refused amount of 0 created nothing.
        assertEquals(1, pending.second.size)
    }
}
