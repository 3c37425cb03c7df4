/*
 * Zero-argument callback that stores the captured flag in secure preferences and then publishes
 * the same flag to the view model's biometric state. Unlike the notify actions, the flag is
 * written unchanged, not inverted.
 */
package app.coroutines;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


import kotlin.Unit;

public final class SettingsSetEnabledAction extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;
    public final boolean enabled;

    @Override
    public final Object invoke() {

        this.viewModel.securePreferences.setBiometricEnabled(enabled);
        viewModel.mutableBiometric.setValue(enabled);
        return Unit.INSTANCE;
    }

    public SettingsSetEnabledAction(SettingsViewModel viewModel, boolean flag) {
        super(0);
        this.viewModel = viewModel;
        this.enabled = flag;
    }
}
