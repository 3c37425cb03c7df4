package com.quanofen.mobile.payee

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.OperationViewModel
import com.quanofen.mobile.payee.viewModel.LoginViewModel.LoginStep
import com.quanofen.mobile.payee.views.activities.ConnectedActivity
import com.quanofen.mobile.payee.views.activities.LoginActivity
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.TimeUnit

/** Home (ConnectedActivity's balance tab), opened after a password login as the SDK's route would. */
@RunWith(ProvidersFirstRunner::class)
class HomeTest {
    companion object {
        const val EMAIL = "lea@mail.example"
        const val EMAIL2 = "tom@mail.example"
        const val PASSWORD = "Secret-pass1"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            val url = BackendServer.start()
            System.setProperty("backend.url", url)
            System.setProperty("identity.url", url)
            val store = BackendServer.store()
            store.setDefaultVersionState("ACTIVE")
            store.addUser(EMAIL, PASSWORD)
            val lea = store.userId(EMAIL)
            store.addBalance(lea, 2025, 4000, LocalDate.of(2099, 12, 31))
            store.addBalance(lea, 2026, 8550, LocalDate.of(2099, 12, 31))
            store.addOperation(lea, "PAYMENT", -1230, "VALIDATED", "Cinema Rex", Instant.parse("2025-03-01T18:30:00Z"))
            store.addOperation(lea, "ENDOWMENT", 15000, "VALIDATED", "Employer fund", Instant.parse("2025-03-02T09:00:00Z"))
            store.addOperation(lea, "PAYMENT", -2500, "CANCELLED", "Hotel du Lac", Instant.parse("2025-03-03T12:00:00Z"))
            store.addOperation(lea, "PAYMENT", -4720, "VALIDATED", "Hotel du Lac", Instant.parse("2025-03-05T10:15:00Z"))
            store.addUser(EMAIL2, PASSWORD)
            val tom = store.userId(EMAIL2)
            store.addBalance(tom, 2026, 1000, LocalDate.of(2099, 12, 31))
            store.createPendingTransaction(tom, "Museum shop", 1500, null)
            store.createPendingTransaction(tom, "Camping Pins", 3200, null)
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

    /** The README login run: identifier, password, biometric offer declined; then home, as screen:ConnectedActivity opens it. */
    private fun home(email: String): ConnectedActivity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val login = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val model = login.viewModel
        assertTrue(await { model.currentStepData.value == LoginStep.LOGIN })
        login.findViewById<EditText>(R.id.login_edittext).setText(email)
        model.onContinue()
        assertTrue(await { model.currentStepData.value == LoginStep.PASSWORD })
        model.passwordField.set(PASSWORD)
        model.onContinue()
        assertTrue(await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        await { model.currentStepData.value == LoginStep.PASSWORD }
        return Robolectric.buildActivity(ConnectedActivity::class.java).setup().get()
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotEmpty()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    @Test
    fun homeShowsTheBalanceItsExpiringPartAndTheLastValidatedOfTheThreeNewestOperations() {
        val home = home(EMAIL)
        val operations = home.findViewById<RecyclerView>(R.id.recycler_operations)
        assertTrue(await { operations.childCount > 0 })

        // The three newest, newest first, less the cancelled payment; a payment shows its state, an endowment its number.
        assertEquals(2, operations.childCount)
        val first = texts(operations.getChildAt(0))
        assertEquals(4, first.size)
        assertTrue(first.containsAll(listOf("Hotel du Lac", "-47.20 €", "Validé")))
        assertTrue(texts(operations.getChildAt(1)).containsAll(listOf("Employer fund", "+150.00 €", home.getString(R.string.operation_item_client_id, "2"))))
        assertEquals(View.GONE, home.findViewById<View>(R.id.textview_operations).visibility)

        // The total in the title; the earliest year's part, with the year it is to be used in.
        assertTrue(await { texts(home.findViewById(R.id.container)).containsAll(listOf("40.00 €", "à utiliser avant le 31/12/2025")) })
        assertEquals(home.getString(R.string.solde_title_with_placeholder, "125.50 €"), home.supportActionBar?.title)
    }

    @Test
    fun withNoOperationsTheEmptyTextShowsAndTheBadgeCountsThePendingPayments() {
        val home = home(EMAIL2)
        assertTrue(await { home.findViewById<View>(R.id.bandeauPayment).visibility == View.VISIBLE })
        assertEquals("2", home.findViewById<TextView>(R.id.notificationsBadgeTextView).text.toString())

        // The load answered (no operations), and the code's empty text stands in for the list.
        val model = ViewModelProvider(home)[OperationViewModel::class.java]
        assertTrue(await { model.state.value == ResponseCode.Ok && !model.isLoading })
        assertTrue(home.findViewById<View>(R.id.textview_operations).isShown)
        assertEquals(View.GONE, home.findViewById<View>(R.id.recycler_operations).visibility)
    }
}
