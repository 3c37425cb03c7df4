/*
 * Handles the date picker result for the history start date: it builds a GMT calendar at midnight
 * of the chosen day, stores it on the activity, writes it into the begin-date label as dd/MM/yyyy
 * and, when a pager adapter exists, passes the new start and the current end date to it.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TextView;
import com.quanofen.mobile.payee.views.activities.OperationHistoryActivity;
import fr.ancv.beneficiaire.R;
import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/*
 * Stores the chosen start date (midnight GMT), shows it and refilters the history.
 */
public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final OperationHistoryActivity activity;

    public StartDateSetListener(OperationHistoryActivity operationHistoryActivity) {
        this.activity = operationHistoryActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // GMT keeps the stored day the same as the one picked, whatever the device's time zone is.
        Calendar instance = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
        instance.set(Calendar.YEAR, year);
        // DatePicker gives a zero-based month, matching Calendar.MONTH, so it is stored unchanged;
        // picking 5 March gives month 2.
        instance.set(Calendar.MONTH, month);
        instance.set(Calendar.DATE, dayOfMonth);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        activity.startDate = instance;
        TextView dateBeginTextView = (TextView) activity.getCachedView(R.id.dateBegin);
        Resources resources = activity.getResources();
        Object[] objArr = new Object[1];
        // The formatter reads the calendar's own fields, so the label shows the picked day; 5
        // March 2024 becomes 05/03/2024.
        objArr[0] = DateFormat.format("dd/MM/yyyy", activity.startDate);
        dateBeginTextView.setText(resources.getString(R.string.operation_history_date_begin, objArr));
        OperationHistoryPagerAdapter operationHistoryPagerAdapter = activity.pagerAdapter;
        // Before the adapter exists, only the stored date and the label change.
        if (operationHistoryPagerAdapter != null) {
            operationHistoryPagerAdapter.setDateRange(activity.startDate, activity.endDate);
        }
    }
}
