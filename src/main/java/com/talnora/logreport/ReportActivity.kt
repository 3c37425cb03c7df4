/*
 * Shows a dialog asking the user whether to generate a report, after optionally rebuilding a
 * Throwable that arrives as serialized bytes in the launching intent. onCreate reads the extras,
 * sets throwable and applicationName, and then calls showReportDialog. When storage permission is
 * missing, showReportDialog requests it and returns. onRequestPermissionsResult then calls
 * showReportDialog again on grant, or shows a toast and finishes on denial. Deserialization passes
 * through an ObjectInputStream that only resolves classes accepted by isThrowableContent.
 */
package com.talnora.logreport

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat as PermissionRequests
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat as PermissionChecks
import app.ui.dialogs.DialogClickListener
import fr.ancv.beneficiaire.R
import report.ReportYesListener
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

class ReportActivity : AppCompatActivity() {

    companion object {
        const val ZERO = 0

        /**
         * Exact class names of the list implementations allowed in the stream; any other
         * collection type is rejected.
         */
        private val throwableListClasses = setOf(
            "java.util.ArrayList",
            "java.util.Collections\$EmptyList",
            "java.util.Collections\$UnmodifiableList",
            "java.util.Collections\$UnmodifiableRandomAccessList",
            "java.util.Collections\$UnmodifiableCollection"
        )

        /**
         * After stripping every array level, accepts primitives, Throwable subtypes,
         * StackTraceElement, String and the listed list classes. For example, StackTraceElement[]
         * unwraps to StackTraceElement and passes, while Object[] unwraps to Object and fails.
         */
        private fun isThrowableContent(type: Class<*>): Boolean {
            var component: Class<*> = type
            while (component.isArray) {
                component = component.componentType ?: return false
            }
            return component.isPrimitive
                    || Throwable::class.java.isAssignableFrom(component)
                    || component == StackTraceElement::class.java
                    || component == String::class.java
                    || component.name in throwableListClasses
        }
    }

    var throwable: Throwable? = null
    var applicationName: String? = null
    /**
     * Sent with the permission request and matched in onRequestPermissionsResult to recognise this
     * request's answer.
     */
    val storagePermissionRequestCode = 10

    fun showReportDialog() {

        // Ask for storage access first; the dialog is shown again once the result arrives
        if (PermissionChecks.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            && PermissionChecks.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request is made only when neither permission is granted; if either one is held,
            // the dialog is built directly.
            PermissionRequests.requestPermissions(this,
                arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),
                storagePermissionRequestCode)
            return
        }

        val builder = AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert)
        // A null throwable, whether the extra was absent or its bytes were null, selects the
        // report-generation title.
        val reportTitle = if(throwable != null) R.string.error_occurred else R.string.report_generation
        builder.setTitle(reportTitle)
            .setMessage(R.string.generate_a_report_ask)
            .setPositiveButton(R.string.yes, ReportYesListener(this))
            .setNegativeButton(R.string.no, DialogClickListener(1, this))
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
        builder.show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report)

        val intent = this.intent
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("throwable")) {
                // The throwable is passed as a serialized byte array
                val bytes = extras.getByteArray("throwable")
                var deserialized: Throwable? = null
                if (bytes != null) {
                    val inputStream = ByteArrayInputStream(bytes)
                    // Each class descriptor in the stream is checked before its object is built,
                    // and the first class outside the allowed set aborts reading with
                    // InvalidClassException.
                    val objectInputStream = object : ObjectInputStream(inputStream) {
                        override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                            val resolved = super.resolveClass(desc)
                            if (!isThrowableContent(resolved)) {
                                throw InvalidClassException(desc.name, "Unexpected class in throwable data")
                            }
                            return resolved
                        }
                    }
                    try {
                        // An allowed but non-Throwable root object, such as a String, fails this
                        // cast with ClassCastException. Errors from reading or casting propagate
                        // out of onCreate.
                        deserialized = objectInputStream.readObject() as Throwable
                    } finally {
                        // The stream is closed whether or not reading succeeded, and a close
                        // failure is swallowed so it cannot replace the read outcome.
                        try {
                            objectInputStream.close()
                        } catch (ignored: IOException) {
                        }

                    }
                }
                throwable = deserialized
            }
            if (extras.containsKey("applicationName")) {
                applicationName = extras.getString("applicationName")
            }
        }
        showReportDialog()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == storagePermissionRequestCode) {
            // Only the first result, READ_EXTERNAL_STORAGE in the requested order, is checked. An
            // empty array from an interrupted request counts as denial.
            if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, R.string.storage_permission_failed, Toast.LENGTH_LONG).show()
                finish()
            } else {
                showReportDialog()
            }
        } else {
            // Results for other request codes are left to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
