/*
 * Kotlin Function1 callback that reports a failed settings save as a long toast. Ok and
 * FailedRequest show nothing, and NetworkNeeded shows the generic no-network message. Every other
 * code, null included, shows the settings save error label.
 */
package app.components;

import android.content.Context;
import android.widget.Toast;

import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import app.payee.backend.ResponseCode;
import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsSetErrorHandler extends Lambda<Unit> implements Function1<ResponseCode, Unit> {
    public final SettingsFragment settingsFragment;

    public SettingsSetErrorHandler(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Unit invoke(ResponseCode responseCode) {
        // Null passes both comparisons, so it reaches the toast with the save error message.
        if (responseCode != ResponseCode.Ok && responseCode != ResponseCode.FailedRequest) {
            Context viewContext = settingsFragment.requireActivity();
            String string;
            if (responseCode != ResponseCode.NetworkNeeded) {
                string = settingsFragment.getString(R.string.settings_set_error_label);
            } else {
                string = settingsFragment.getString(R.string.generic_error_no_network);
            }
            Toast.makeText(viewContext, string, Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
