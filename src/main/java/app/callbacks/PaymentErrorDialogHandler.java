/*
 * Turns an observed (string resource id, optional format argument) pair into a snackbar on the
 * payment activity, with the generic OK label and a PaymentResetHandler for the same activity.
 */
package app.callbacks;

import app.timer.SnackbarHelper;
import com.quanofen.mobile.payee.views.activities.PaymentActivity;
import fr.ancv.beneficiaire.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Shows a dialog for a (string resource, optional format argument) pair.
 */
public final class PaymentErrorDialogHandler extends Lambda implements Function1 {
    public final PaymentActivity activity;

    @Override
    public Object invoke(Object arg0) {
        Pair<Integer, Object> pair = (Pair) arg0;
        // A null pair shows nothing.
        if (pair != null) {
            // For example (id, 3) formats the string with 3, while (id, null) loads it plain, so a
            // resource with placeholders is shown with them unformatted.
            String msg = (pair.getSecond() != null)
                    ? activity.getString(pair.getFirst().intValue(), pair.getSecond())
                    : activity.getString(pair.getFirst().intValue());
            Intrinsics.checkNotNullExpressionValue(msg, "if (it.second != null) {….first)\n                }");
            // The activity is passed twice, once as the message's host and once as a separate
            // argument, and the reset handler is created anew for each message.
            SnackbarHelper.showSnackbar(activity, msg, activity, R.string.generic_ok, null, new PaymentResetHandler(activity));
        }
        return Unit.INSTANCE;
    }

    public PaymentErrorDialogHandler(PaymentActivity activity) {
        super(1);
        this.activity = activity;
    }
}
