/*
 * Shows a toast for a response code delivered to FcConnectionActivity. Error403 also clears all
 * cookies from the activity's cookie manager and shows a no-account message instead.
 */
package app.callbacks;

import android.widget.Toast;

import com.quanofen.mobile.payee.views.activities.FcConnectionActivity;

import app.payee.backend.ResponseCode;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FcErrorHandler extends Lambda<Unit> implements Function1<ResponseCode, Unit> {
    public final FcConnectionActivity activity;

    public FcErrorHandler(final FcConnectionActivity activity_) {
        super(1);
        activity = activity_;
    }

    @Override
    public Unit invoke(final ResponseCode it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The message starts as the generic text, and only Error403 replaces it, so every other
        // code gets the generic text.
        int res = R.string.generic_error_unhandled;
        switch (it) {
            case Error403:
                FcNoAccountCookiesCallback cookieDeletionCallback = new FcNoAccountCookiesCallback(activity);
                // removeAllCookies reports completion through FcNoAccountCookiesCallback, so the
                // toast below is shown without waiting for the cookies to be cleared.
                activity.cookieManager.removeAllCookies(cookieDeletionCallback);
                res = R.string.reset_pincode_error_fcnoAccount;
                break;
            default:
                break;
        }
        Toast.makeText(activity, res, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
