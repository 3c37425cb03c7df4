/*
 * Listener registered by HiltVersionControlActivity that runs once the context is available and
 * injects once: it sets the host's injected flag, then asks the host's generated component, as a
 * VersionControlActivityInjector, to inject.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanofen.mobile.payee.views.activities.VersionControlActivity;

public final class VersionControlActivityInjectorHost implements OnContextAvailableListener {
   public final HiltVersionControlActivity host;

   public VersionControlActivityInjectorHost(HiltVersionControlActivity hiltVersionControlActivity) {
      host = hiltVersionControlActivity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      final HiltVersionControlActivity hostVar = host;
      // Any later callback finds the flag already set and returns without injecting.
      if (!hostVar.injected) {
         hostVar.injected = true;
         // The component must implement VersionControlActivityInjector, or this cast throws
         // ClassCastException.
         final VersionControlActivityInjector injector = (VersionControlActivityInjector) hostVar.generatedComponent();
         // The cast checks that the host is a VersionControlActivity.
         final VersionControlActivity activity = (VersionControlActivity) hostVar;
         injector.injectVersionControlActivity();
      }
   }
}
