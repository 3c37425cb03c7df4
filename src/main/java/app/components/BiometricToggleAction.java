/*
 * Syncs the biometric payment switch and its label with a stored preference flag and with what the
 * device supports.
 */
package app.components;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;

import fr.ancv.beneficiaire.R;
import timber.log.Timber;

import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BiometricToggleAction extends Lambda implements Function1 {
    public final SettingsFragment settingsFragment;

    public BiometricToggleAction(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;

        // canAuthenticate returns 0 (BIOMETRIC_SUCCESS) only when strong biometrics are usable.
        // Any other result counts as unavailable.
        boolean isBiometricAuthenticationAvailable = BiometricManager.from(this.settingsFragment.requireActivity()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == 0;

        // After this log, the switch is enabled only when biometrics are available. It is checked
        // only when they are available and the flag is true, and a null flag counts as false. The
        // label color picks one of two fixed values by the same availability test.
        Timber.d("biometricAuthenticationEnabled = " + it);

        ((SwitchCompat) this.settingsFragment.findCachedView(R.id.switch_payment_biometry_checkbox)).setEnabled(isBiometricAuthenticationAvailable);
        ((SwitchCompat) this.settingsFragment.findCachedView(R.id.switch_payment_biometry_checkbox)).setChecked(isBiometricAuthenticationAvailable && it != null && it.booleanValue());
        ((TextView) this.settingsFragment.findCachedView(R.id.textview_payment_biometry_label)).setTextColor(isBiometricAuthenticationAvailable ? -16777216 : -3355444);

        return Unit.INSTANCE;
    }
}
