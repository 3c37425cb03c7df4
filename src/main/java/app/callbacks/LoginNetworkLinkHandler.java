package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.widget.Toast;

import com.quanofen.mobile.payee.views.activities.LoginActivity;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles external links triggered from the login screen.
 */
public final class LoginNetworkLinkHandler extends Lambda implements Function1 {

    /** The current activity providing the {@link Context}. */
    public final LoginActivity activity;

    /**
     * Creates handler for the given activity.
     */
    public LoginNetworkLinkHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    /**
     * Opens the provided URL if the device is connected, otherwise displays a message.
     */
    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Context context = this.activity;
        // The result may be null, which counts as no network.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean hasNetwork = false;
        if (connectivityManager != null) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            // If there is no active network or no capabilities, hasNetwork stays false.
            if (activeNetwork != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // A network having none of these transports counts as offline.
                if (networkCapabilities != null
                        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                    hasNetwork = true;
                }
            }
        }
        if (!hasNetwork) {
            Toast.makeText(context, R.string.generic_error_no_network, Toast.LENGTH_LONG).show();
        } else {
            // str must parse to a URI that some installed app can view, otherwise startActivity
            // throws ActivityNotFoundException.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        }
        return Unit.INSTANCE;
    }
}
