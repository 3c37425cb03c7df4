/*
 * Zero-argument callback that writes the inverse of the captured flag into the view model's
 * biometric state, so true publishes false and false publishes true; nothing is persisted.
 */
package app.coroutines;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SettingsDisableNotifyAction extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;
    public final boolean enabled;

    @Override
    public final Object invoke() {
        this.viewModel.mutableBiometric.setValue(this.enabled ^ true);
        return Unit.INSTANCE;
    }

    public SettingsDisableNotifyAction(SettingsViewModel viewModel, boolean flag) {
        super(0);
        this.viewModel = viewModel;
        this.enabled = flag;
    }
}
