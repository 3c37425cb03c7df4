/*
 * Reacts to a Boolean signal on the connected activity by checking two one-shot flags that record
 * where the user came from. Enrolment is checked first: it clears its flag and starts the
 * endowment activity directly. Otherwise, coming from login clears that flag and shows a message
 * dialog built from four strings, with a ConnectedEndowmentLauncher for the same activity as its
 * action. A false value, or neither flag set, does nothing.
 */
package app.callbacks;

import android.content.Intent;
import app.ui.dialog.Utils2;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import com.quanofen.mobile.payee.views.activities.EndowmentActivity;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * After enrolment opens the endowment screen; after login offers it in a dialog.
 */
public final class EndowmentRedirectHandler extends Lambda implements Function1 {
    public final ConnectedActivity activity;


    @Override
    public Object invoke(Object arg0) {
        if (((Boolean) arg0).booleanValue()) {
            if (activity.comeFromEnrolment) {
                // Clearing the flag before navigating stops a later true value from opening the
                // screen again; if both flags were set, comeFromLogin stays set and can still fire
                // on the next true.
                activity.comeFromEnrolment = false;
                activity.startActivity(new Intent(activity, EndowmentActivity.class));
            } else if (activity.comeFromLogin) {
                activity.comeFromLogin = false;
                ConnectedEndowmentLauncher action = new ConnectedEndowmentLauncher(activity);
                Utils2 utils = Utils2.INSTANCE;
                ConnectedActivity context = activity;
                // Each string is null-checked as it is loaded, so a missing resource value throws
                // before any dialog is built.
                String string = activity.getString(R.string.endowment_enrolment_alert_label);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.endow…nt_enrolment_alert_label)");
                String string2 = activity.getString(R.string.endowment_enrolment_alert_title);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.endow…nt_enrolment_alert_title)");
                String string3 = activity.getString(R.string.endowment_enrolment_alert_yes);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.endowment_enrolment_alert_yes)");
                String string4 = activity.getString(R.string.endowment_enrolment_alert_no);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.endowment_enrolment_alert_no)");
                utils.getClass();
                // Arguments go in this order: label, title, context, yes text, no text, action.
                Utils2.showMessageDialog(string, string2, context, string3, string4, action);
            }
        }
        return Unit.INSTANCE;
    }

    public EndowmentRedirectHandler(ConnectedActivity connectedActivity) {
        super(1);
        this.activity = connectedActivity;
    }
}
