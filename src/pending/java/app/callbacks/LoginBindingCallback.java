package app.callbacks;

import app.bridge.UiTask;

import com.quanofen.mobile.payee.views.activities.LoginActivity;

/**
 * Property change callback that forwards changes to the UI thread.
 */
public final class LoginBindingCallback extends androidx.databinding.j_2.a_2 {

    /** Activity receiving property change events. */
    public final LoginActivity activity;

    /**
     * Creates callback for the given activity.
     */
    public LoginBindingCallback(LoginActivity loginActivity) {
        super();
        this.activity = loginActivity;
    }

    /**
     * Notifies the activity when an observable property changes.
     */
    @Override
    public final void d(int i, androidx.databinding.j_2 observable) {
        LoginActivity loginActivity = this.activity;
        // Changes may be reported off the UI thread, so the work is forwarded with runOnUiThread.
        // The property id i is dropped, so every change posts the same kind of task.
        loginActivity.runOnUiThread(new UiTask(loginActivity, 2, observable));
    }
}
