/*
 * One click handler that picks its action from kind. Kind 0 unenrolls a user shown in the debug
 * users list, and any other kind opens a date picker for the account screen. target and argument
 * carry the objects each action needs and are cast inside the branch. Kind 0 therefore expects a
 * DebugUsersAdapter and a User, as DebugUsersAdapter supplies with (adapter, 0, user). Any other
 * kind expects a MyAccountFragment and an OnDateSetListener.
 */
package app.debug.menu;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.lifecycle.ViewModelKt;
import app.payee.coroutines.UnenrollByIdJob;

import com.quanofen.mobile.payee.entity.User;
import com.quanofen.mobile.payee.viewModel.DebugViewModel;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import fr.ancv.beneficiaire.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

public final class DebugMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. If target or argument has the wrong type for that branch, the
     * failure is a ClassCastException on click, not at construction.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DebugUsersAdapter debugUsersAdapter = (DebugUsersAdapter) this.target;
                User user = (User) this.argument;
                // These Kotlin null checks throw NullPointerException at click time if the adapter
                // or the user is null.
                Intrinsics.checkNotNullParameter(debugUsersAdapter, "this$0");
                Intrinsics.checkNotNullParameter(user, "$item");
                // The unenrollment job receives the user's identifier, not the mail address shown
                // in the row.
                String cix = user.getIdentifier();
                DebugViewModel debugViewModel = debugUsersAdapter.viewModel;
                // runs the unenrollment in the view model's coroutine scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(debugViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new UnenrollByIdJob(debugViewModel, cix).execute(continuation));
                return;
            default:
                MyAccountFragment myAccountFragment = (MyAccountFragment) this.target;
                DatePickerDialog.OnDateSetListener onDateSetListener = (DatePickerDialog.OnDateSetListener) this.argument;
                int i = MyAccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(myAccountFragment, "this$0");
                Intrinsics.checkNotNullParameter(onDateSetListener, "$dateListener");
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
                Calendar calendar2 = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(calendar2, "getInstance()");
                // calendar2 is the same moment 18 years earlier.
                calendar2.add(Calendar.YEAR, -18);
                // The dialog opens on the current date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        myAccountFragment.requireContext(), R.style.DatePickerTheme,
                        onDateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Calendar instance = Calendar.getInstance();
                // The current time read here is later than calendar2, so the minimum is always
                // calendar2. No date later than the same day eighteen years back can be picked.
                datePicker.setMaxDate(Math.min(instance.getTimeInMillis(), calendar2.getTimeInMillis()));
                datePickerDialog.show();
                return;
        }
    }

    /**
     * The arguments arrive as (target, kind, argument), which is not the order in which the fields
     * are declared.
     */
    public DebugMenuClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
