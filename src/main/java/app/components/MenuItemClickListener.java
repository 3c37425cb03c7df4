/*
 * Menu item handler dispatching on action over a shared target fragment. Actions 0 and 1 post true
 * to the loading LiveData of a ConnectedViewModel, reached from a BalanceFragment and a
 * MyAccountFragment respectively. Any other value checks connectivity from an
 * InitPrePaymentFragment, then either opens a web page through an ACTION_VIEW intent or shows a
 * short no-network toast. Every branch returns true, marking the click as consumed.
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

import com.quanofen.mobile.payee.viewModel.connected.ConnectedViewModel;
import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;
import com.quanofen.mobile.payee.views.fragments.prepayment.InitPrePaymentFragment;

import app.fragments.FeedbackFragment;
import fr.ancv.beneficiaire.R;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final FeedbackFragment target;
    public final int action;

    public MenuItemClickListener(FeedbackFragment target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (action) {
            case 0: {
                BalanceFragment fragment = (BalanceFragment) target;
                // The logout item: ConnectedActivity asks to confirm the logout (ConnectedLoadingToggle).
                ((ConnectedViewModel) fragment.connectedViewModelLazy.getValue()).loading.postValue(Boolean.TRUE);
                return true;
            }
            case 1: {
                MyAccountFragment fragment = (MyAccountFragment) target;
                ((ConnectedViewModel) fragment.connectedViewModel$delegate.getValue()).loading.postValue(Boolean.TRUE);
                return true;
            }
            default: {
                Fragment fragment = (InitPrePaymentFragment) target;
                ConnectivityManager connectivityManager = (ConnectivityManager) fragment.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                Network activeNetwork;
                NetworkCapabilities networkCapabilities;
                boolean connected;
                // Connected requires an active network whose capabilities include Wi-Fi, cellular,
                // Ethernet or Bluetooth transport. A null service, no active network, or null
                // capabilities all count as offline. Having a transport does not prove the
                // internet is reachable, since no validated capability is checked.
                if (connectivityManager != null && (activeNetwork = connectivityManager.getActiveNetwork()) != null
                        && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null
                        && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                    connected = true;
                } else {
                    connected = false;
                }
                // Opens the web page only when a network connection is available
                if (connected) {
                    // startActivity throws ActivityNotFoundException if no installed app can
                    // handle the view intent.
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://portal.example/collaborateur/")));
                } else {
                    Context context = fragment.requireContext();
                    String message = fragment.getString(R.string.generic_error_no_network);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        }
    }
}
