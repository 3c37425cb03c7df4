package report

import android.content.DialogInterface
import com.talnora.logreport.ReportActivity

/** The report dialog's "yes": builds the log report (with the crash, when there is one) and closes the screen. */
class ReportYesListener(private val activity: ReportActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        LogReporter(activity, activity.applicationName ?: "").apply { crashThrowable = activity.throwable }.generateReport()
        activity.finish()
    }
}
