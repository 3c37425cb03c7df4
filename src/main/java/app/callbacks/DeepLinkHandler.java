/*
 * Declares one method that handles a deep link for the given redirection activity.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.DeepLinkRedirectionActivity;

public interface DeepLinkHandler {
    void handleDeepLink(DeepLinkRedirectionActivity activity);
}
