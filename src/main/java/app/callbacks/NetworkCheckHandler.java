/*
 * Gates section changes on connectivity: for each requested ConnectedSection it asks
 * ConnectivityManager for the active network's capabilities and shows the section only if one of
 * four transports is present; otherwise it shows a short no-network toast.
 */
package app.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.Toast;
import app.coroutines.ConnectedSection;
import com.quanofen.mobile.payee.views.activities.ConnectedActivity;
import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
 * Shows the requested section only when a network transport is available.
 */
public final class NetworkCheckHandler extends Lambda implements Function1 {
    public final ConnectedActivity activity;

    @Override
    public Object invoke(Object arg0) {
        ConnectedSection it = (ConnectedSection) arg0;
        // Checks that the activity used as context is not null before the system service is read.
        Intrinsics.checkNotNullParameter(activity, "context");
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Stays false if the service, the active network or its capabilities is missing, so each
        // of those cases counts as offline.
        boolean hasTransport = false;
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
            // Only the transport type is tested, not whether the network actually reaches the
            // internet; Wi-Fi, cellular, Ethernet or Bluetooth each suffices, and other transport
            // types alone do not.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                hasTransport = true;
            }
        }
        if (!hasTransport) {
            String string = activity.getString(R.string.generic_error_no_network);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.generic_error_no_network)");
            Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
        } else {
            // The section is null-checked only on this path; with no network a null section is
            // never examined.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            activity.showSection(it);
        }
        return Unit.INSTANCE;
    }

    public NetworkCheckHandler(ConnectedActivity connectedActivity) {
        super(1);
        this.activity = connectedActivity;
    }
}
