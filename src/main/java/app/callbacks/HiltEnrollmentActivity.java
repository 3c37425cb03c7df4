/*
 * Base activity for EnrollmentActivity that lazily creates one Hilt ActivityComponentManager and
 * routes its default ViewModel factory through Hilt. EnrollmentActivityInjectorHost, registered in
 * the constructor, runs injection once the context is available and sets injected to true, so
 * injection happens once per instance.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltEnrollmentActivity extends AppCompatActivity implements GeneratedComponentManager {

   public volatile ActivityComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public HiltEnrollmentActivity() {
      addOnContextAvailableListener(new EnrollmentActivityInjectorHost(this));
   }

   @Override
   public final Object generatedComponent() {
      // Checked again under the lock so concurrent first calls share one manager.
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
      // Wraps the inherited factory instead of replacing it.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
