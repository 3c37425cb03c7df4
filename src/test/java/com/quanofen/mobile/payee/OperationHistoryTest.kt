/*
 * Tests the operation history screen, with three tabs (all, payments, endowments), against a
 * backend seeded once for two users. One user has six operations spread from January to May; they
 * check the date filter on every tab and its cancel. The other user has thirty April payments,
 * which check the paging of the first tab. The shows helper compares each tab's store names with
 * expected lists, newest first. It waits until no tab is loading, so a range change is not judged
 * on a stale page.
 */
package com.quanofen.mobile.payee

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import com.quanofen.mobile.payee.views.activities.OperationHistoryActivity
import com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Instant
import java.util.TimeZone

/** The operation history's three tabs (all, payments, endowments), their paging and the date filter. */
@RunWith(ProvidersFirstRunner::class)
class OperationHistoryTest {
    companion object {
        const val EMAIL = "ana@mail.example"
        const val EMAIL2 = "bob@mail.example"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            SignedIn.startBackend(EMAIL, EMAIL2)
            val store = BackendServer.store()
            val ana = store.userId(EMAIL)
            // Each call passes the type, an amount, a status, the store name shown in the list,
            // and the operation time.
            store.addOperation(ana, "ENDOWMENT", 15000, "VALIDATED", "Employer fund", Instant.parse("2025-01-06T09:00:00Z"))
            store.addOperation(ana, "PAYMENT", -1230, "VALIDATED", "Cinema Rex", Instant.parse("2025-02-10T18:30:00Z"))
            store.addOperation(ana, "ENDOWMENT", 5000, "VALIDATED", "Works council", Instant.parse("2025-03-01T09:00:00Z"))
            store.addOperation(ana, "EXCHANGE", 2000, "VALIDATED", "Exchange", Instant.parse("2025-03-10T08:00:00Z"))
            store.addOperation(ana, "PAYMENT", -4720, "VALIDATED", "Hotel du Lac", Instant.parse("2025-03-15T10:15:00Z"))
            store.addOperation(ana, "PAYMENT", -990, "VALIDATED", "Zoo park", Instant.parse("2025-05-20T14:00:00Z"))
            val bob = store.userId(EMAIL2)
            // The amount is -100 times the day. %02d pads the day, so day 5 gives
            // 2025-04-05T10:00:00Z.
            for (day in 1..30) store.addOperation(bob, "PAYMENT", -100L * day, "VALIDATED", "Shop $day", Instant.parse("2025-04-%02dT10:00:00Z".format(day)))
        }
    }

    /**
     * These lists are newest first. The payments list also holds the EXCHANGE operation, and the
     * endowments list holds only ENDOWMENT ones.
     */
    private val all = listOf("Zoo park", "Hotel du Lac", "Exchange", "Works council", "Cinema Rex", "Employer fund")
    private val payments = listOf("Zoo park", "Hotel du Lac", "Exchange", "Cinema Rex")
    private val endowments = listOf("Works council", "Employer fund")

    /**
     * The tab order all, payments, endowments must match the argument order given to shows.
     */
    private fun OperationHistoryActivity.tabs() = pagerAdapter!!.let { listOf(it.allFragment!!, it.paymentFragment!!, it.endowmentFragment!!) }
    private fun OperationHistoryFragment.stores() = viewAdapter.operations.map { it.store }
    /** The tabs show these lists and none is still loading: a tab drops a new range while a page load is in flight (reloadFirstPage). */
    private fun OperationHistoryActivity.shows(vararg lists: List<String>) = await { tabs().map { it.stores() } == lists.toList() && tabs().none { it.viewModel.isLoading } }

    private fun pick(activity: OperationHistoryActivity, field: Int, year: Int, month: Int, day: Int) {
        activity.findViewById<View>(field).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, while pick takes 1 for January, so 2 becomes 1 for
        // February.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun theDateFilterNarrowsEveryTabToTheRangeAndCancelRestoresThem() {
        assertEquals(ResponseCode.Ok, SignedIn.login(EMAIL))
        val activity = Robolectric.buildActivity(OperationHistoryActivity::class.java).setup().get()
        assertTrue(activity.shows(all, payments, endowments))

        shadowOf(activity).clickMenuItem(R.id.opt_menu_operation_date_filter)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutFilterDate).visibility)
        // Picked on a device west of GMT, the label shows the day picked.
        val zone = TimeZone.getDefault()
        // The default zone changes only inside try, and finally restores it so later tests do not
        // run in it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            pick(activity, R.id.dateBegin, 2025, 2, 1)
            shadowOf(Looper.getMainLooper()).idle()
            // The label shows day/month/year: 1 February 2025 gives "01/02/2025".
            assertEquals(activity.getString(R.string.operation_history_date_begin, "01/02/2025"), activity.findViewById<android.widget.TextView>(R.id.dateBegin).text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
        // A start of 1 February drops the operation of 6 January, which is the oldest in all and
        // in endowments.
        assertTrue(activity.shows(all.take(5), payments, endowments.take(1)))
        pick(activity, R.id.dateEnd, 2025, 3, 12)
        // An end of 12 March also drops 15 March and 20 May. The range keeps 10 March, 1 March and
        // 10 February.
        assertTrue(activity.shows(listOf("Exchange", "Works council", "Cinema Rex"), listOf("Exchange", "Cinema Rex"), listOf("Works council")))

        activity.findViewById<View>(R.id.cancelButton).performClick()
        assertTrue(activity.shows(all, payments, endowments))
        // Cancel also resets the start label to its default text.
        assertEquals(activity.getString(R.string.operation_history_default_date_begin), activity.findViewById<android.widget.TextView>(R.id.dateBegin).text)
    }

    @Test
    fun scrollingDownTheListLoadsTheNextPage() {
        assertEquals(ResponseCode.Ok, SignedIn.login(EMAIL2))
        val activity = Robolectric.buildActivity(OperationHistoryActivity::class.java).setup().get()
        val tab = activity.tabs()[0]
        // A page holds 25 operations, newest first.
        assertTrue(await { tab.stores().size == 25 })
        assertEquals("Shop 30", tab.stores().first())
        // Scrolling to the last loaded row, index 24, loads the remaining five.
        tab.requireView().findViewById<RecyclerView>(R.id.recycler_operations).scrollToPosition(24)
        assertTrue(await { tab.stores().size == 30 })
        // Both pages together keep the newest-first order, from day 30 down to day 1.
        assertEquals((30 downTo 1).map { "Shop $it" }, tab.stores())
    }
}
