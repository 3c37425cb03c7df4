/*
 * Opens a fixed PDF address in any app that handles browsable VIEW intents and ignores the
 * function argument; if no app can handle it, the failure is logged at debug level and nothing
 * else happens.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import timber.log.Timber;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
 * Opens the partner list PDF in a browser.
 */
public final class PartnerListPdfOpener extends Lambda implements Function1 {
    public final ConnectedActivity activity;

    @Override
    public Object invoke(Object obj) {
        Context context = this.activity;
        context.getClass();
        Uri parse = Uri.parse("http://static.vouchers.example/ddmc/connect/beneficiaire/Liste_partenaires.pdf");
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        // The BROWSABLE category limits matches to activities that accept links opened from a
        // browser.
        intent.addCategory("android.intent.category.BROWSABLE");
        try {
            // Started from an activity context, so no new-task flag is needed.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only ActivityNotFoundException is caught; any other failure from startActivity
            // propagates.
            Timber.d(e);
        }
        return Unit.INSTANCE;
    }

    public PartnerListPdfOpener(ConnectedActivity connectedActivity) {
        super(1);
        this.activity = connectedActivity;
    }
}
