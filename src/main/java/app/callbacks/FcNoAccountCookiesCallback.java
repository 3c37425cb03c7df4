/*
 * Reacts to a Boolean delivered through a WebView value callback: true makes the activity finish
 * its connection, false leaves it as is.
 */
package app.callbacks;

import android.webkit.ValueCallback;

import com.quanofen.mobile.payee.views.activities.FcConnectionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FcNoAccountCookiesCallback implements ValueCallback {
    public final FcConnectionActivity activity;

    public FcNoAccountCookiesCallback(FcConnectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object value) {
        Boolean bool = (Boolean) value;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null value throws here instead of at unboxing.
        Intrinsics.checkNotNullExpressionValue(bool, "value");
        if (bool.booleanValue()) {
            activity.finishConnection();
        }
    }
}
