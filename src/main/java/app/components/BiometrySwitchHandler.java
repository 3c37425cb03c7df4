/*
 * Kotlin Function1 callback that syncs the biometry switch with a Boolean setting and with the
 * device's strong-biometric capability. When BiometricManager reports success for
 * BIOMETRIC_STRONG, the switch is enabled, checked to match the value, and its label is black.
 * Otherwise the switch is disabled and forced unchecked, and the label turns light gray.
 */
package app.components;

import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;

import com.quanofen.mobile.payee.views.fragments.connected.SettingsFragment;

import fr.ancv.beneficiaire.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BiometrySwitchHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SettingsFragment settingsFragment;

    public BiometrySwitchHandler(SettingsFragment settingsFragment) {
        super(1);
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final Unit invoke(Boolean enabled) {
        boolean shouldEnable = BiometricManager.from(settingsFragment.requireActivity())
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
        timber.log.Timber.Forest.d("biometricAuthenticationEnabled = " + enabled);
        ((SwitchCompat) settingsFragment.findCachedView(R.id.switch_biometry_enabled)).setEnabled(shouldEnable);
        ((SwitchCompat) settingsFragment.findCachedView(R.id.switch_biometry_enabled)).setChecked((!shouldEnable) ? false : Boolean.TRUE.equals(enabled));

        TextView label = (TextView) settingsFragment.findCachedView(R.id.textview_biometry_enable);
        if (shouldEnable) {
            label.setTextColor(Color.BLACK);
        } else {
            label.setTextColor(Color.LTGRAY);
        }

        return Unit.INSTANCE;
    }
}
