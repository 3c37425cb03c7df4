/*
 * Shows a short toast for each string resource id it receives from the enrollment screen.
 */
package app.callbacks;

import android.widget.Toast;

import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;

public final class EnrollmentToastCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final EnrollmentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // The value is a string resource id, not text.
        Integer messageResId = (Integer) obj;
        // A null id throws here. A non-null id is looked up by Toast, so an id with no string
        // resource fails at that lookup.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messageResId, "it");
        Toast.makeText(activity, messageResId.intValue(), Toast.LENGTH_SHORT).show();
        return kotlin.Unit.INSTANCE;
    }

    public EnrollmentToastCallback(EnrollmentActivity enrollmentActivity) {
        super(1);
        this.activity = enrollmentActivity;
    }
}
