/*
 * When the context becomes available, hands the deep-link redirection activity to its generated
 * component's handleDeepLink, guarded by the activity's injected flag so the call happens once per
 * instance.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.quanofen.mobile.payee.views.activities.DeepLinkRedirectionActivity;

/*
 * Injects the activity's dependencies once, when its context becomes available.
 */
public final class DeepLinkInjectionListener implements OnContextAvailableListener {
    public final HiltConnectedBaseActivity activity;

    @Override
    public void onContextAvailable(android.content.Context context) {
        HiltConnectedBaseActivity activity = this.activity;
        // Both casts must hold: the component must implement DeepLinkHandler and the activity must
        // be a DeepLinkRedirectionActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((DeepLinkHandler) activity.generatedComponent())
                .handleDeepLink((DeepLinkRedirectionActivity) activity);
        }
    }

    public DeepLinkInjectionListener(HiltConnectedBaseActivity hiltConnectedBaseActivity) {
        this.activity = hiltConnectedBaseActivity;
    }
}
