/*
 * Drives the diagnostic report end to end after a password login. The first test opens the report
 * screen from the login screen's bug icon, and the second lets an uncaught exception on another
 * thread schedule an alarm whose intent opens that screen. Both go through mailReport, which
 * registers a mail app, fills in and sends the report screen and returns the mail intent it
 * starts. entries then unzips the attachment from the app's cache dir into name-to-text pairs. The
 * backend replacement starts once for the class, with one user, before either test runs.
 */
package com.quanofen.mobile.payee

import android.app.AlarmManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.payee.backend.ResponseCode
import com.quanofen.mobile.payee.SignedIn.await
import com.quanofen.mobile.payee.views.activities.ANCVReportActivity
import com.quanofen.mobile.payee.views.activities.LoginActivity
import com.quanofen.mobile.payee.start.ProvidersFirstRunner
import fr.ancv.beneficiaire.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking

/** The diagnostic report: the report screen zips the report, the log and the user's tables and mails them. */
@RunWith(ProvidersFirstRunner::class)
class ReportTest {
    companion object {
        const val EMAIL = "rita@mail.example"

        @BeforeClass
        @JvmStatic
        fun startBackend() = SignedIn.startBackend(EMAIL)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun theReportIsMailedWithTheLogAndTheUsersTables() {
        // A password login stores the user as the active one.
        assertEquals(ResponseCode.Ok, SignedIn.login(EMAIL))
        // The login screen is built again after SignedIn.login so that its view model can read
        // back the active user the login stored. That user's identifier is checked later in the
        // mail subject and in the user table's CSV.
        val login = Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val user = runBlocking { login.viewModel.dbRepository.getActiveUser() }!!

        // The login screen's report handler opens the report screen.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // Data saver is turned on before generateReport runs, so the report's line reads true. The
        // loop just above empties the queue of started activities, so the next started activity
        // taken after generateReport is the report screen.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
        // 4096-byte blocks: 8 MB in all, 2 MB available.
        ShadowStatFs.registerStats(app.filesDir, 2048, 1024, 512)
        login.generateReport(login.findViewById(R.id.bug_icon))
        val mail = mailReport(shadowOf(app).nextStartedActivity, "The balance does not show")
        assertEquals("report@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("The balance does not show", mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("'${user.identifier}'"))
        val entries = entries(mail)
        assertTrue(entries.keys.toString(), entries.keys.containsAll(listOf("report.txt", "logcat.log", "db_User.csv")))
        assertTrue(entries["report.txt"]!!.contains("Version name"))
        assertTrue(entries["report.txt"]!!.contains("Data saver enabled : true"))
        assertTrue(entries["report.txt"]!!.contains("Device Total Storage : 8 MB\n - Device Available Storage : 2 MB"))
        assertTrue(entries["db_User.csv"]!!.contains("\"${user.identifier}\",\"$EMAIL\""))
    }

    @Test
    fun anUncaughtExceptionSchedulesTheCrashReport() {
        // The exception escapes the thread's run, so the default uncaught-exception handler
        // receives it. join waits for that handler to finish before the alarm is looked up.
        val thread = Thread { throw IllegalStateException("boom") }
        thread.start()
        thread.join()

        // The alarm's PendingIntent keeps the intent it would start. Its saved intent is handed to
        // mailReport as if the alarm had fired.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        assertNotNull(alarm)
        // The report screen the alarm opens reads the crash back and puts its trace in the archive.
        val entries = entries(mailReport(shadowOf(alarm!!.operation).savedIntent, ""))
        // The archive must hold a crash.log entry; the !! fails the test when there is none.
        assertTrue(entries.keys.toString(), entries["crash.log"]!!.contains("IllegalStateException: boom"))
    }

    /** Opens the report screen with [opened], types [text], sends, and gives the mail intent a mail app receives. */
    private fun mailReport(opened: Intent, text: String): Intent {
        // A mail app that takes ACTION_SENDTO with a mailto: scheme is registered first, so the
        // report screen's mail intent has a handler. addActivityIfNotPresent keeps a second call,
        // one per test, from adding it twice.
        val mailApp = ComponentName("mail.example.app", "mail.example.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        assertEquals(ANCVReportActivity::class.java.name, opened.component?.className)
        val report = Robolectric.buildActivity(ANCVReportActivity::class.java, opened).setup().get()
        report.findViewById<EditText>(R.id.edittext_report).setText(text)
        // The send button is found as the first Button child of the layout's root, not by id.
        val root = report.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (0 until root.childCount).map { root.getChildAt(it) }.first { it is Button }.performClick()
        var mail: Intent? = null
        // Sending may finish off the main thread, so await idles the looper until an activity
        // start is queued. The lambda keeps the intent it pulled.
        assertTrue(await { mail = shadowOf(app).nextStartedActivity; mail != null })
        assertEquals(Intent.ACTION_SENDTO, mail!!.action)
        return mail!!
    }

    /** The attachment's entries. */
    private fun entries(mail: Intent): Map<String, String> {
        // Only the URI's first path segment, the provider's root name, and its last segment, the
        // file name, are used.
        val uri = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The provider's cache root: the file is named after the URI's last segment in the app's cache dir.
        assertEquals("cache", uri.pathSegments.first())
        val entries = mutableMapOf<String, String>()
        // Each entry is read to its end and decoded as UTF-8. A later entry with the same name
        // would replace an earlier one in the map.
        ZipInputStream(File(app.cacheDir, uri.lastPathSegment!!).inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entries[it.name] = zip.readBytes().decodeToString() }
        }
        return entries
    }
}
