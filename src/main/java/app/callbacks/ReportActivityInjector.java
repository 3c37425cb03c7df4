package app.callbacks;

import com.quanofen.mobile.payee.views.activities.ANCVReportActivity;

/**
 * Injection entry point the generated component exposes for the report activity.
 */
public interface ReportActivityInjector {
   void injectANCVReportActivity(ANCVReportActivity aNCVReportActivity);
}
