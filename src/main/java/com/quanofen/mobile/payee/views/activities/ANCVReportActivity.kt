/*
 * Reads a crash Throwable and an application name from the launching intent. When the user taps
 * send, it builds a zipped log report with LogReporter and passes the zip path on for emailing.
 * The throwable arrives as Java-serialized bytes and is read through a class filter. Only classes
 * related to throwables pass that filter. If no app can take a mailto intent, no report is built
 * and a toast is shown.
 */
package com.quanofen.mobile.payee.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.callbacks.ReportActivityBase
import fr.ancv.beneficiaire.R
import io.objectbox.BoxStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import report.LogReporter
import app.payee.backend.DataBaseRepository
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import kotlin.io.path.createTempFile

class ANCVReportActivity : ReportActivityBase() {

    /**
     * Null when the intent had no throwable or its stream held a rejected class.
     */
    private var crashThrowable: Throwable? = null
    private var applicationName: String? = null
    /**
     * boxStore must be assigned before sendReport reads it, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var boxStore: BoxStore
    lateinit var repository: DataBaseRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ancv_report)

        val extras = intent.extras
        if (extras != null) {
            if (extras!!.containsKey("throwable")) {
                val throwable = extras!!.getByteArray("throwable")

                // The bytes are read as one object and cast to Throwable; only an
                // InvalidClassException is turned into null, and the stream is closed in finally
                // either way.
                this.crashThrowable = throwable?.let { ByteArrayInputStream(throwable) }?.let { bis ->
                    var ois: ObjectInputStream? = null
                    try {
                        ois = object : ObjectInputStream(bis) {
                            // Each class descriptor in the stream, nested ones included, is
                            // checked here before it is used.
                            override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                                val cls = super.resolveClass(desc)
                                if (!isThrowableStreamClass(cls)) {
                                    throw InvalidClassException(desc.name, "Unexpected class in throwable stream")
                                }
                                return cls
                            }
                        }
                        ois.readObject() as Throwable
                    } catch (e: InvalidClassException) {
                        null
                    } finally {
                        try {
                            ois?.close()
                        } catch (e: IOException) {
                            // ignore
                        }
                    }
                }
            }
            if (extras.containsKey("applicationName")) {
                this.applicationName = extras.getString("applicationName");
            }
        }
    }

    private fun isThrowableStreamClass(cls: Class<*>): Boolean {
        // Arrays are judged by their element type, so StackTraceElement[] passes while Object[]
        // does not.
        if (cls.isArray) return isThrowableStreamClass(cls.componentType!!)
        // Names such as java.util.Collections$UnmodifiableList pass through the prefix test.
        return cls.isPrimitive ||
            Throwable::class.java.isAssignableFrom(cls) ||
            cls == StackTraceElement::class.java ||
            cls == String::class.java ||
            cls == java.util.ArrayList::class.java ||
            cls.name.startsWith("java.util.Collections$")
    }

    // Rappel de réussite du report.
    val zipPathHandler: (String) -> String = { reportZipPath ->
        GlobalScope.launch {
            // Ouvre l'application de mail avec le rapport en pièce jointe
            sendReportEmail(reportZipPath)
        }
        ""
    }

    /**
     * The intent below is only a probe: it asks the package manager whether any activity can
     * handle a mailto address.
     */
    fun sendReport(view: View) {

        val myContext = this

        // Check whether there is any app on this device able to send an email.
        val pkgManager = myContext.getPackageManager()
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.setData(Uri.parse("mailto:"))
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        emailIntent.addFlags(Intent.FLAG_FROM_BACKGROUND)
        val resolveInfos = pkgManager.queryIntentActivities(emailIntent, 0)

        if (resolveInfos.size > 0) {
            // The temp file exists only to obtain its directory under cacheDir; it is deleted
            // right after.
            val tempFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createTempFile(cacheDir.toPath())
            } else {
                // Vieux Android
                File.createTempFile("app_beneficiary", ".log", cacheDir)
            }
            val reportZipFile = File(tempFile.toString())
            val reportDirPathname = reportZipFile.getParent() ?: "/"
            // The temp file itself is not needed once its directory is known.
            reportZipFile.delete()

            // A missing application name is passed as an empty string.
            val report = LogReporter(myContext, applicationName ?: "")
            report.crashThrowable = crashThrowable
            report.boxStore = boxStore
            // zipPathHandler launches the email step in GlobalScope, so it can still run after
            // finish() below closes this activity.
            report.finishCallbacks.add { zipPath -> zipPathHandler(zipPath) }
            report.reportDir = reportDirPathname
            report.logcatPath = "$reportDirPathname/logcat.log"
            report.crashPath = "$reportDirPathname/crash.log"
            report.reportPath = "$reportDirPathname/report.txt"

            // zipPathHandler later receives the zip path.
            report.generateZipReport()
            finish()
        } else {
            val errorAlert = getString(R.string.report_error_no_mail_app)
            runBlocking {
                Toast.makeText(myContext, errorAlert, Toast.LENGTH_LONG).show()
            }
        }
    }

}
