/*
 * Injection contract: an implementation injects dependencies into a given LoginActivity.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.LoginActivity;

public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
