/*
 * Handles the TA outcome delivered to FcConnectionActivity, and every call ends by finishing that
 * activity. EmptyTaError leads to enrollment; any other outcome shows a reset error toast and
 * returns to login.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;
import com.quanofen.mobile.payee.views.activities.FcConnectionActivity;
import com.quanofen.mobile.payee.views.activities.LoginActivity;

import app.payee.backend.EmptyTaError;
import app.payee.backend.TaOutcome;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FcConnectionStateHandler extends Lambda<Unit> implements Function1<TaOutcome, Unit> {
    public final FcConnectionActivity activity;

    public FcConnectionStateHandler(final FcConnectionActivity activity_) {
        super(1);
        activity = activity_;
    }

    @Override
    public Unit invoke(final TaOutcome it) {
        // areEqual is null-safe and compares against the singleton, so a null outcome or any other
        // value takes the login branch.
        boolean isEmpty = Intrinsics.areEqual(it, EmptyTaError.INSTANCE);
        if (isEmpty) {
            activity.getViewModel();
            activity.startActivity(new Intent(activity, EnrollmentActivity.class));
            // finish after startActivity removes the connection screen, so back from enrollment or
            // login does not return to it.
            activity.finish();
        } else {
            Toast.makeText(activity, R.string.reset_pincode_error_gotoLogin, Toast.LENGTH_LONG).show();
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
