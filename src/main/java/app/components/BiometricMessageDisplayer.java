/*
 * Shows each non-null message string as a snackbar from the settings screen, with a close-button
 * label and a fingerprint icon. A null message is ignored.
 */
package app.components;

import app.timer.SnackbarHelper;

import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import fr.ancv.beneficiaire.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BiometricMessageDisplayer extends Lambda implements Function1 {
    public final SettingsFragment settingsFragment;

    public BiometricMessageDisplayer(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;

        if (it != null) {
            // The fragment's context is passed in both context positions of showSnackbar.
            // requireContext throws if the fragment is detached.
            SnackbarHelper.showSnackbar(this.settingsFragment.requireContext(), it, this.settingsFragment.requireContext(), R.string.generic_button_close, R.drawable.ic_fingerprint);
        }
        return Unit.INSTANCE;
    }
}
