package app.callbacks;

import app.payee.backend.TaOutcome;

import com.quanofen.mobile.payee.views.activities.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Posts the received result to the UI thread.
 */
public final class LoginActivityEnrollmentHandler extends Lambda implements Function1 {

    /** The login activity used for UI operations. */
    public final LoginActivity activity;

    /**
     * Creates handler for the given activity.
     */
    public LoginActivityEnrollmentHandler(LoginActivity loginActivity) {
        // Arity 1 matches Function1's single-argument invoke.
        super(1);
        this.activity = loginActivity;
    }

    /**
     * Invokes the function with the given argument.
     */
    @Override
    public final Object invoke(Object obj) {
        // invoke may run off the UI thread, so the task is handed to runOnUiThread. The cast
        // throws for anything other than TaOutcome.
        this.activity.runOnUiThread(new DispatchTask((TaOutcome) obj, 0, activity));
        return Unit.INSTANCE;
    }
}
