/*
 * Sends the report file by mail: the file path becomes a FileProvider content URI, which is
 * attached and granted to whichever mail app handles the intent. Subject and body come from the
 * active user and the report text field. Any failure other than coroutine cancellation is logged
 * and shown as a toast.
 */
package com.quanofen.mobile.payee.views.activities

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.FileProvider
import timber.log.Timber
import fr.ancv.beneficiaire.R.id as ViewIds
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Start an activity to send an email with the report
 */
suspend fun ANCVReportActivity.sendReportEmail(filePath: String) {
    try {
        Timber.i("$filePath sendEmail !")
        val file = File(filePath)
        // Throws IllegalArgumentException when the file lies outside the provider's configured
        // paths, which leads to the error toast below.
        val uri = FileProvider.getUriForFile(applicationContext, "com.quanofen.mobile.payee.fileprovider", file)
        val activeUser = repository.getActiveUser()
        val now: Date = Calendar.getInstance().time
        val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("report@mail.example"))
            // A null active user puts the literal text null between the quotes; kk is the 1-24
            // hour, so the time reads like 14:05.
            putExtra(Intent.EXTRA_SUBJECT, "[ANDROID][ACME_BENEFICIARY][REPORT] '" + activeUser?.identifier + "' - " +
                    DateFormat.format("dd/MM/yyyy kk:mm", now))
            putExtra(Intent.EXTRA_TEXT, findViewById<EditText>(ViewIds.edittext_report).text)
            putExtra(Intent.EXTRA_STREAM, uri)
            // Grant flags reach only the intent's data and ClipData URIs, and data is mailto:, so
            // the file URI must also sit in clipData.
            clipData = ClipData.newRawUri("", uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        startActivity(mailIntent)
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still propagates instead of ending in the error toast.
        throw e
    } catch (e: Exception) {
        Timber.e(e)
        // The caller may be on a background dispatcher, and a Toast must be shown from the main
        // thread.
        withContext(Dispatchers.Main) {
            Toast.makeText(applicationContext, fr.ancv.beneficiaire.R.string.report_error_no_mail_app, Toast.LENGTH_LONG).show()
        }
    }
}
