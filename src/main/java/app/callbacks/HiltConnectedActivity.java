/*
 * Base activity that lazily builds a single Hilt ActivityComponentManager per instance and routes
 * its default ViewModel factory through Hilt's activity factory; the constructor registers a
 * listener that runs once the context becomes available.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltConnectedActivity extends AppCompatActivity implements GeneratedComponentManager {

   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public HiltConnectedActivity() {
      // Registers EndowmentInjectionListener so it runs once the activity's context becomes available.
      addOnContextAvailableListener(new EndowmentInjectionListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets the fast path skip the lock, and the
      // second null check inside the lock stops two threads from each creating a manager.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
