package app.callbacks;

import com.quanofen.mobile.payee.views.activities.PasswordModifyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * When the observed flag is true, notifies the view model and finishes the activity.
 */
public final class PasswordModifyResultHandler extends Lambda implements Function1 {
    public final PasswordModifyActivity activity;

    public PasswordModifyResultHandler(PasswordModifyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value throws on unboxing and false leaves the activity open. The view model is
        // reset (initialize) before finish.
        if (((Boolean) obj).booleanValue()) {
            activity.getViewModel().initialize();
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
