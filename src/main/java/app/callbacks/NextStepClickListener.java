/*
 * Forwards each click to the enrollment activity's nextStep, passing the progress button captured
 * at construction.
 */
package app.callbacks;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;
import com.dd.morphingbutton.impl.CircularProgressButton;
import kotlin.jvm.internal.Intrinsics;

public final class NextStepClickListener implements View.OnClickListener {
    /**
     * Typed as Activity but cast to EnrollmentActivity on click, so it must be an
     * EnrollmentActivity or every click throws ClassCastException.
     */
    public final Activity activity;
    /**
     * The same button is passed on every click, whichever view was actually clicked.
     */
    public final CircularProgressButton button;

    public NextStepClickListener(FragmentActivity fragmentActivity, CircularProgressButton circularProgressButton) {
        this.activity = fragmentActivity;
        this.button = circularProgressButton;
    }

    @Override
    public final void onClick(View view) {
        // Both captured values are null-checked on each click before the call.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(button, "$this_setNextStep");
        ((EnrollmentActivity) activity).nextStep(button);
    }
}
