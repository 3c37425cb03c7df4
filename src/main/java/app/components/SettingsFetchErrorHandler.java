/*
 * Kotlin Function1 callback that reports a failed settings fetch as a long toast. NetworkNeeded
 * shows the generic no-network message and Error shows the settings fetch error label. Null or any
 * other code shows nothing.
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

public final class SettingsFetchErrorHandler extends Lambda<Unit> implements Function1<ResponseCode, Unit> {
    public final SettingsFragment settingsFragment;

    public SettingsFetchErrorHandler(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Unit invoke(ResponseCode state) {
        // The null check comes first because switching on a null enum throws NullPointerException.
        if (state != null) {
            switch (state) {
                case NetworkNeeded:
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    Context viewContext = settingsFragment.requireActivity();
                    String string = settingsFragment.getString(R.string.generic_error_no_network);
                    Toast.makeText(viewContext, string, Toast.LENGTH_LONG).show();
                    break;
                case Error:
                    Context viewContext1 = settingsFragment.requireActivity();
                    String string1 = settingsFragment.getString(R.string.settings_get_error_label);
                    Toast.makeText(viewContext1, string1, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
