package app.callbacks;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

import com.quanofen.mobile.payee.views.activities.FcConnectionActivity;

/**
 * WebView value callback: a true result triggers onValueConfirmed on the activity; either result
 * then loads the sign-in page, once the cookies are gone.
 */
public final class FcConnectionValueCallback implements ValueCallback {

    public final FcConnectionActivity activity;

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value fails here with an exception instead of being treated as false.
        Intrinsics.checkNotNullExpressionValue(bool, "value");
        if (bool.booleanValue()) {
            activity.onValueConfirmed();
        }
        activity.setupWebView();
    }

    public FcConnectionValueCallback(FcConnectionActivity fcConnectionActivity) {
        this.activity = fcConnectionActivity;
    }
}
