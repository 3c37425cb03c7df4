/*
 * Implemented by what HiltEnrollmentActivity.generatedComponent returns; receives the activity to
 * inject.
 */
package app.callbacks;

import com.quanofen.mobile.payee.views.activities.EnrollmentActivity;

public interface EnrollmentActivityInjector {
   void injectEnrollmentActivity(EnrollmentActivity enrollmentActivity);
}
