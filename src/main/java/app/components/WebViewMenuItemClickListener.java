/*
 * Handles a menu item click on the connected web view fragment. It checks the active network
 * through ConnectivityManager. When that network uses Wi-Fi, cellular, Ethernet or Bluetooth
 * transport, it opens a fixed web address in an external viewer with an ACTION_VIEW intent.
 * Otherwise it shows a no-network toast.
 */
package app.components;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.quanofen.mobile.payee.views.fragments.connected.ConnectedWebViewFragment;

import fr.ancv.beneficiaire.R;

// ouvre l'espace collaborateur dans le navigateur si un reseau est disponible,
// sinon affiche un message d'erreur
public final class WebViewMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
  public final ConnectedWebViewFragment webViewFragment;

@Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    Fragment fragment = this.webViewFragment;
    ConnectivityManager connectivityManager = (ConnectivityManager) fragment.requireContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    Network activeNetwork;
    NetworkCapabilities networkCapabilities;
    boolean connected;
    // The chain short-circuits: a missing service, no active network or no capabilities all count
    // as disconnected before any transport is checked, and a network reporting none of the four
    // listed transports is also treated as offline.
    if (connectivityManager != null
        && (activeNetwork = connectivityManager.getActiveNetwork()) != null
        && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null
        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
      connected = true;
    } else {
      connected = false;
    }
    if (connected) {
      fragment.startActivity(new Intent("android.intent.action.VIEW",
          Uri.parse("https://vouchers-portal.example/collaborateur/")));
    } else {
      Context context = fragment.requireContext();
      String message = fragment.getString(R.string.generic_error_no_network);
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    // Returns true in both cases, so the click counts as consumed.
    return true;
  }

public WebViewMenuItemClickListener(ConnectedWebViewFragment view) {
    super();
    this.webViewFragment = view;
  }
}
