package app.callbacks;

import android.widget.Toast;

import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;

public final class EnrollmentToastCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final EnrollmentActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // The value is a string resource id, not text; duration 0 is Toast.LENGTH_SHORT.
        Integer messageResId = (Integer) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(messageResId, "it");
        Toast.makeText(activity, messageResId.intValue(), 0).show();
        return kotlin.Unit.INSTANCE;
    }

    public EnrollmentToastCallback(EnrollmentActivity enrollmentActivity) {
        super(1);
        this.activity = enrollmentActivity;
    }
}
