/*
 * Menu click listener that opens a collaborators web page in a browser when the device has a
 * network, and shows a short no-network toast when it does not. The menuType given at construction
 * decides which fragment type the stored target is cast to: 0 treats it as a BalanceFragment, and
 * any other value as a MyAccountFragment. Both branches run the same connectivity test and open
 * the same URL, and the click is always reported as handled.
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

import app.fragments.FeedbackFragment;

import com.quanofen.mobile.payee.views.fragments.connected.BalanceFragment;
import com.quanofen.mobile.payee.views.fragments.connected.MyAccountFragment;

import fr.ancv.beneficiaire.R;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWebMenuItemListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Chooses the cast used in onMenuItemClick. The target's runtime type must match this choice,
     * or the cast throws ClassCastException.
     */
    public final int menuType;
    /**
     * The fragment that supplies the context, the strings and the startActivity call.
     */
    public final FeedbackFragment target;

    public OpenWebMenuItemListener(FeedbackFragment feedbackFragment, int menuType) {
        this.menuType = menuType;
        this.target = feedbackFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // For example, menuType 0 with a BalanceFragment target runs the first case. menuType 1
        // with a MyAccountFragment target falls through to default.
        switch(this.menuType) {
            case 0:
                BalanceFragment this$0 = (BalanceFragment) this.target;
                // These checks throw NullPointerException, carrying the given name, if the
                // fragment or the clicked item is null.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // getSystemService can return null. In that case z stays false and the user gets
                // the no-network toast.
                ConnectivityManager connectivityManager = (ConnectivityManager) this$0.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean z = false;
                if (connectivityManager != null) {
                    Network activeNetwork = connectivityManager.getActiveNetwork();
                    // With no active network the capabilities stay null, which also leaves z
                    // false.
                    NetworkCapabilities networkCapabilities = activeNetwork == null ? null : connectivityManager.getNetworkCapabilities(activeNetwork);
                    // Any one of these transports counts as online.
                    if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                        z = true;
                    }
                }
                if (z) {
                    // ACTION_VIEW with an https URI is handled by an installed browser. If no app
                    // can handle it, startActivity throws ActivityNotFoundException.
                    this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://partner-portal.example/collaborateur/")));
                    break;
                } else {
                    Context context = this$0.requireContext();
                    String message = this$0.getString(R.string.generic_error_no_network);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.generic_error_no_network)");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                MyAccountFragment this$02 = (MyAccountFragment) this.target;
                int COLLABORATORS_WEBSITE_HTTP_REQUEST2 = MyAccountFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(menuItem, "it");
                // This is the same test as in the first case. A missing service, no active
                // network, or a network whose transport is none of the four listed all lead to the
                // toast.
                ConnectivityManager connectivityManager2 = (ConnectivityManager) this$02.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean z2 = false;
                if (connectivityManager2 != null) {
                    Network activeNetwork2 = connectivityManager2.getActiveNetwork();
                    NetworkCapabilities networkCapabilities2 = activeNetwork2 == null ? null : connectivityManager2.getNetworkCapabilities(activeNetwork2);
                    if (networkCapabilities2 != null && (networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))) {
                        z2 = true;
                    }
                }
                if (z2) {
                    this$02.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://partner-portal.example/collaborateur/")));
                    break;
                } else {
                    Context context2 = this$02.requireContext();
                    String message2 = this$02.getString(R.string.generic_error_no_network);
                    Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.generic_error_no_network)");
                    Toast.makeText(context2, message2, Toast.LENGTH_SHORT).show();
                    break;
                }
        }
        // Returning true consumes the click in both outcomes, including when only the toast was
        // shown.
        return true;
    }
}
