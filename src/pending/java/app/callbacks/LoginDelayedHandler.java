package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import app.bridge.PostedTask;

import com.quanofen.mobile.payee.views.activities.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Posts a task for the login activity after a short delay.
 */
public final class LoginDelayedHandler extends Lambda implements Function1 {

    /** The login activity the task is posted for. */
    public final LoginActivity activity;

    /**
     * Creates a handler for the given activity.
     */
    public LoginDelayedHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    /**
     * Posts a task carrying the given string after a short delay.
     */
    @Override
    public final Object invoke(Object obj) {
        // The value must be a String or null, otherwise the cast throws ClassCastException.
        String str = (String) obj;
        // Posting to the main looper runs the task on the UI thread from any caller. It runs 500
        // ms later, not immediately.
        new Handler(Looper.getMainLooper()).postDelayed(new PostedTask(this.activity, 2, str), 500L);
        return Unit.INSTANCE;
    }
}
