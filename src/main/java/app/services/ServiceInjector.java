package app.services;

import com.quanofen.mobile.payee.services.ANCVFirebaseMessagingService;

/** Members injection of the app's services (what Hilt generates for each @AndroidEntryPoint service). */
public interface ServiceInjector {
    void injectANCVFirebaseMessagingService(ANCVFirebaseMessagingService service);
}
