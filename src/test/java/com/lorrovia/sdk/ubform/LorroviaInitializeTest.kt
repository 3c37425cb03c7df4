/*
 * Checks that the SDK's initialize call finishes by calling back on the main thread, switches the
 * feedback repository from inactive to active, leaves no campaign service and creates its tables.
 * It then fills the telemetry store past its ten-log cap. Next it hands a fragment manager to the
 * SDK and polls the telemetry store until that call's log appears. Both polling loops count from
 * one deadline taken before the first loop, so the second loop can run until ten seconds after
 * that point.
 */
package com.lorrovia.sdk.ubform

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.lorrovia.events.LorroviaPublicCallback
import app.notify.FeedbackManager
import feedback.submission.ByteSliceAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Lorrovia.initialize as MainApp calls it, with no campaign server and no network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LorroviaInitializeTest {

    @Test
    fun initializeCreatesTheDatabaseAndTheFragmentManagerReachesTheCampaignManager() {
        // Set by the callback, which only runs when the loop below idles the main looper; the loop
        // reads it between idles.
        var initialized = false
        // Starts false so the later assertTrue shows that initialize is what turned it on.
        FeedbackManager.active = false
        Lorrovia.initialize(RuntimeEnvironment.getApplication(), "YOUR_LORROVIA_APP_ID", object : LorroviaPublicCallback {
            override fun onInitialized() {
                initialized = true
            }
        }, ByteSliceAdapter())
        Lorrovia.setDebugEnabled(false)

        // Five-second budget for the callback; the log-polling loop further down reuses this
        // deadline plus five seconds.
        val deadline = System.currentTimeMillis() + 5000
        while (!initialized && System.currentTimeMillis() < deadline) {
            // Robolectric's main looper is paused, so without idle() posted tasks, the
            // onInitialized callback among them, never run and the loop can only time out.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("onInitialized on the main thread", initialized)
        // The app's repository is told the SDK is active, which lets the surveys opt-in be read.
        assertTrue(FeedbackManager.active)

        val internal = Lorrovia.lorroviaInternal
        // Null, as expected with no campaign server in this setup.
        assertNull(internal.campaignService)
        // Lists the SQLite tables: generateSequence stops at the first null, which comes when
        // moveToNext returns false, and use closes the cursor afterwards. containsAll lets other
        // tables exist, and the set's toString is the failure message.
        val tables = internal.database.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        assertTrue(tables.toString(), tables.containsAll(listOf("queue", "telemetry", "forms")))

        runBlocking {
            assertEquals(emptyList<Any>(), internal.unsentFeedbackDao.getAll().first())
            // The telemetry queue keeps at most its last ten logs.
            internal.telemetryStore.insertLogs(ArrayList((1..12).map { "log$it" })).first()
            assertEquals((3..12).map { "log$it" }, internal.telemetryStore.getAll().first())
        }

        // The activity in front hands its fragment manager to the campaign manager; the call is
        // recorded in the telemetry queue.
        val fragmentManager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        Lorrovia.updateFragmentManager(fragmentManager)
        // The campaign manager holds the fragment manager behind a reference whose get() must give
        // back this same instance; each !! fails the test if that part is null.
        assertSame(fragmentManager, internal.campaignManager!!.fragmentManager!!.get())
        var logs = emptyList<Any?>()
        // The call's log is written asynchronously, so the test polls until some log mentions the
        // call, up to the shared deadline plus five seconds.
        while (logs.none { it.toString().contains("updateFragmentManager") } && System.currentTimeMillis() < deadline + 5000) {
            logs = runBlocking { internal.telemetryStore.getAll().first() as List<Any?> }
            Thread.sleep(10)
        }
        // last() is the newest log, a JSON object holding only the call's name.
        assertEquals("{\"name\":\"updateFragmentManager\"}", logs.last())
    }
}
