package app.callbacks;

import com.quanofen.mobile.payee.views.activities.QRCodeActivity;

/**
 * Injection entry point the generated component exposes for QRCodeActivity.
 */
public interface QRCodeActivityInjector {
   void injectQRCodeActivity(QRCodeActivity qRCodeActivity);
}
