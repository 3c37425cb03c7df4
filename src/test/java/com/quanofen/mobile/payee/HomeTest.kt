/*
 * Seeds two users before the tests. One has two yearly balances and four dated operations. The
 * other has a small balance and two pending transactions but no operations. The first test opens
 * home for the first user and checks the operation rows, the total in the title and the part that
 * expires first. The second test checks the pending-payment badge and the empty-list text for the
 * other user. FUND keeps the endowment operation's number as the backend returned it.
 */
package com.quanofen.mobile.payee

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.SignedIn.home
import com.quanofen.mobile.payee.SignedIn.texts
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.viewModel.OperationViewModel
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer
import java.time.Instant
import java.time.LocalDate

/** Home (ConnectedActivity's balance tab), opened after a password login as the SDK's route would. */
@RunWith(ProvidersFirstRunner::class)
class HomeTest {
    companion object {
        const val EMAIL = "lea@mail.example"
        const val EMAIL2 = "tom@mail.example"
        /** The endowment's number: the backend replacement numbers operations across all test classes. */
        lateinit var FUND: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Both users exist before any test. Amounts are in cents: 4000 and 8550 show as 40.00
            // € and 85.50 € and add up to the 125.50 € asserted in the title.
            SignedIn.startBackend(EMAIL, EMAIL2)
            val store = BackendServer.store()
            val lea = store.userId(EMAIL)
            store.addBalance(lea, 2025, 4000, LocalDate.of(2099, 12, 31))
            store.addBalance(lea, 2026, 8550, LocalDate.of(2099, 12, 31))
            store.addOperation(lea, "PAYMENT", -1230, "VALIDATED", "Cinema Rex", Instant.parse("2025-03-01T18:30:00Z"))
            // addOperation answers with a JSON object; its sourceId is the number the endowment
            // row shows.
            FUND = store.addOperation(lea, "ENDOWMENT", 15000, "VALIDATED", "Employer fund", Instant.parse("2025-03-02T09:00:00Z")).get("sourceId").asString
            store.addOperation(lea, "PAYMENT", -2500, "CANCELLED", "Hotel du Lac", Instant.parse("2025-03-03T12:00:00Z"))
            store.addOperation(lea, "PAYMENT", -4720, "VALIDATED", "Hotel du Lac", Instant.parse("2025-03-05T10:15:00Z"))
            val tom = store.userId(EMAIL2)
            store.addBalance(tom, 2026, 1000, LocalDate.of(2099, 12, 31))
            // Two pending transactions and no operations, so the badge below reads 2 and the list
            // is empty.
            store.createPendingTransaction(tom, "Museum shop", 1500, null)
            store.createPendingTransaction(tom, "Camping Pins", 3200, null)
        }
    }

    @Test
    fun homeShowsTheBalanceItsExpiringPartAndTheLastValidatedOfTheThreeNewestOperations() {
        val home = home(EMAIL)
        val operations = home.findViewById<RecyclerView>(R.id.recycler_operations)
        assertTrue(await { operations.childCount > 0 })

        // The three newest, newest first, less the cancelled payment; a payment shows its state, an endowment its number.
        assertEquals(2, operations.childCount)
        // Worked: the three newest are the 03-05 payment, the 03-03 cancelled one and the 03-02
        // endowment. Dropping the cancelled one leaves two rows, and the 03-01 payment is not
        // among the three. The newest row shows 4720 cents as -47.20 €.
        val first = texts(operations.getChildAt(0))
        // Four texts in a payment row, three of which are checked: name, amount and state.
        assertEquals(4, first.size)
        assertTrue(first.containsAll(listOf("Hotel du Lac", "-47.20 €", "Validé")))
        // 15000 cents shows as +150.00 €; the endowment row shows its number where a payment shows
        // its state.
        assertTrue(texts(operations.getChildAt(1)).containsAll(listOf("Employer fund", "+150.00 €", home.getString(R.string.operation_item_client_id, FUND))))
        // With rows present, the empty-list text stays GONE.
        assertEquals(View.GONE, home.findViewById<View>(R.id.textview_operations).visibility)

        // The total in the title; the earliest year's part, with the year it is to be used in.
        assertTrue(await { texts(home.findViewById(R.id.container)).containsAll(listOf("40.00 €", "à utiliser avant le 31/12/2025")) })
        // Worked: 4000 + 8550 = 12550 cents, formatted as 125.50 € in the title placeholder.
        assertEquals(home.getString(R.string.solde_title_with_placeholder, "125.50 €"), home.supportActionBar?.title)
    }

    @Test
    fun withNoOperationsTheEmptyTextShowsAndTheBadgeCountsThePendingPayments() {
        val home = home(EMAIL2)
        // The payment banner shows once the pending transactions have loaded.
        assertTrue(await { home.findViewById<View>(R.id.bandeauPayment).visibility == View.VISIBLE })
        assertEquals("2", home.findViewById<TextView>(R.id.notificationsBadgeTextView).text.toString())

        // The load answered (no operations), and the code's empty text stands in for the list.
        val model = ViewModelProvider(home)[OperationViewModel::class.java]
        // Waits for the load to end with Ok, so the empty text reflects an empty answer and not a
        // load still running or a failed one.
        assertTrue(await { model.state.value == ResponseCode.Ok && !model.isLoading })
        assertTrue(home.findViewById<View>(R.id.textview_operations).isShown)
        // The list is hidden while the empty text stands in for it.
        assertEquals(View.GONE, home.findViewById<View>(R.id.recycler_operations).visibility)
    }
}
