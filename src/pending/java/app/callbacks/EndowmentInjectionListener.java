package app.callbacks;

import com.quanofen.mobile.payee.views.activities.EndowmentActivity;

/**
 * One-time setup hook for HiltConnectedActivity subclasses.
 */
public final class EndowmentInjectionListener implements c.b_2 {

    public final HiltConnectedActivity owner;

    @Override
    public final void a() {
        HiltConnectedActivity activity = owner;
        // Injection runs only once per activity instance.
        if (!activity.injected) {
            // The flag is set before inject(), so a second or nested call skips the block.
            activity.injected = true;
            EndowmentPresenter endowmentPresenter = (EndowmentPresenter) activity.b();
            // This cast throws ClassCastException unless the owner is an EndowmentActivity.
            EndowmentActivity endowmentActivity = (EndowmentActivity) activity;
            endowmentPresenter.inject();
        }
    }

    public EndowmentInjectionListener(HiltConnectedActivity hiltConnectedActivity) {
        this.owner = hiltConnectedActivity;
    }
}
