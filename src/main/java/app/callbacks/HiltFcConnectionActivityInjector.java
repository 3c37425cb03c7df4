/*
 * Listener that performs the one-time injection of a Hilt_FcConnectionActivity when its context
 * becomes available. It sets the host's injected flag before asking the host's generated component
 * to inject, so a later context callback does nothing.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanofen.mobile.payee.views.activities.FcConnectionActivity;
import com.quanofen.mobile.payee.views.activities.Hilt_FcConnectionActivity;

public final class HiltFcConnectionActivityInjector implements OnContextAvailableListener {
   public final Hilt_FcConnectionActivity host;

   public HiltFcConnectionActivityInjector(Hilt_FcConnectionActivity hiltFcConnectionActivity) {
      host = hiltFcConnectionActivity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      final Hilt_FcConnectionActivity hiltActivity = host;
      // The flag is set before injecting, so a repeated callback returns early even if the
      // injection step throws.
      if (!hiltActivity.injected) {
         hiltActivity.injected = true;
         // The component must implement FcConnectionActivityInjector, or this cast throws
         // ClassCastException.
         final FcConnectionActivityInjector injector = (FcConnectionActivityInjector) hiltActivity.generatedComponent();
         // The cast checks that the host is an FcConnectionActivity.
         final FcConnectionActivity activity = (FcConnectionActivity) hiltActivity;
         injector.injectFcConnectionActivity();
      }
   }
}
