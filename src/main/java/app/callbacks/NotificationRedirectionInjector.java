/*
 * Declares one method that receives a NotificationRedirectionActivity to inject its dependencies
 * into.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.NotificationRedirectionActivity;

public interface NotificationRedirectionInjector {
  void injectNotificationRedirectionActivity(NotificationRedirectionActivity notificationRedirectionActivity);
}
