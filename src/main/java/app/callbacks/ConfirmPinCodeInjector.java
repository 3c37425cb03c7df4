/*
 * Injects the confirm-PIN activity through its Hilt component once the activity's context becomes
 * available.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ConfirmPinCodeActivity;

public final class ConfirmPinCodeInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final ConfirmPinCodeActivityBase host;

    public ConfirmPinCodeInjector(ConfirmPinCodeActivityBase host) {
        this.host = host;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ConfirmPinCodeActivityBase baseActivity = host;
        // Setting the flag before injecting makes this body run once per activity, and later
        // context callbacks return without injecting again.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            // Either cast throws ClassCastException if the component or the host has a different
            // type. The flag is already true by then, so no retry follows.
            ConfirmPinCodeComponent component = (ConfirmPinCodeComponent) baseActivity.generatedComponent();
            ConfirmPinCodeActivity activity = (ConfirmPinCodeActivity) baseActivity;
            component.inject();
        }
    }
}
