/*
 * Date picker callback that writes the chosen date, as day-month-year joined by dashes, into the
 * account view model's zip field.
 */
package app.components;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;


public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final MyAccountFragment accountFragment;

    public BirthDateSetListener(MyAccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based
        String monthNumber = String.valueOf(month + 1);
        // Only the month is zero-padded. Month index 2 becomes "03", so 5 March 1990 yields
        // "5-03-1990", with the day left unpadded.
        String formattedMonth = month < 9 ? "0" + monthNumber : monthNumber;
        accountFragment.getMyAccountViewModel().zip.set(dayOfMonth + "-" + formattedMonth + "-" + year);
    }
}
