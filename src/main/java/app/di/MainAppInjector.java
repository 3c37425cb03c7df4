/*
 * Declares the one method that injects dependencies into a MainApp instance.
 */
package app.di;

import com.quanofen.mobile.payee.MainApp;

public interface MainAppInjector {
  void injectMainApp(MainApp app);
}
