/*
 * Handles the end-date pick on the operation history screen. It stores the chosen day on the
 * activity as the end of the range, shows it formatted in the dateEnd text view, and pushes the
 * start and end dates to the pager adapter when one exists.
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

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final OperationHistoryActivity activity;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Throws if the activity reference is null, before any field is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The end date covers the whole selected day, up to 23:59:59.
        Calendar calendar = Calendar.getInstance();
        // Month is zero-based in both DatePicker and Calendar, so it passes through unchanged.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // The new end date replaces the previous one before the label is built from it.
        activity.endDate = calendar;
        TextView textView = (TextView) activity.getCachedView(R.id.dateEnd);
        Resources resources = activity.getResources();
        Object[] formatArgs = new Object[1];
        Calendar selectedEnd = activity.endDate;
        // endDate was set just above, so the non-null branch is taken. For example, day 7 of month
        // index 0 shows as 07/01 followed by the four-digit year.
        formatArgs[0] = DateFormat.format("dd/MM/yyyy", selectedEnd != null ? selectedEnd.getTime() : null);
        textView.setText(resources.getString(R.string.operation_history_date_end, formatArgs));
        OperationHistoryPagerAdapter operationHistoryPagerAdapter = activity.pagerAdapter;
        // Without an adapter the date is still stored and shown, but the pages get no new range.
        if (operationHistoryPagerAdapter != null) {
            operationHistoryPagerAdapter.setDateRange(activity.startDate, activity.endDate);
        }
    }

    public EndDateSetListener(OperationHistoryActivity operationHistoryActivity) {
        this.activity = operationHistoryActivity;
    }
}
