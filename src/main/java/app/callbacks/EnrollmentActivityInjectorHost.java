/*
 * Runs the one-time injection of a HiltEnrollmentActivity when its context becomes available: the
 * host's injected flag is checked and set first, then the host's generated component receives the
 * host as an EnrollmentActivity.
 */
package app.callbacks;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;

public final class EnrollmentActivityInjectorHost implements OnContextAvailableListener {
   public final HiltEnrollmentActivity host;

   public EnrollmentActivityInjectorHost(HiltEnrollmentActivity hiltEnrollmentActivity) {
      host = hiltEnrollmentActivity;
   }

   @Override
   public final void onContextAvailable(android.content.Context context) {
      final HiltEnrollmentActivity hostVar = host;
      if (!hostVar.injected) {
         hostVar.injected = true;
         ((EnrollmentActivityInjector) hostVar.generatedComponent()).injectEnrollmentActivity((EnrollmentActivity) hostVar);
      }
   }
}
