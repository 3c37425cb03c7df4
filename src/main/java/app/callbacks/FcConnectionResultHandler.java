package app.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.quanofen.mobile.payee.views.activities.FcConnectionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FcConnectionResultHandler extends Lambda implements Function1 {

    public final FcConnectionActivity activity;

    public FcConnectionResultHandler(FcConnectionActivity activity) {
        super(1);
        this.activity = activity;
    }

    // Returns the received token to the caller and closes the screen.
    @Override
    public final Object invoke(Object obj) {
        kotlin.Pair token = (kotlin.Pair) obj;
        Intent intent = new Intent();
        // The caller reads the token under tokenSso. A null token is still put and the result
        // still reported.
        intent.putExtra("tokenSso", token);
        // Set before finish so the caller receives it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
