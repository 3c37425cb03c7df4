/*
 * Zero-argument callback that switches biometric use on in the captured settings view model and
 * returns Unit, whatever the setter does.
 */
package app.coroutines;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class EnableSettingsAction extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.setBiometricEnabled(true);
        return Unit.INSTANCE;
    }

    public EnableSettingsAction(SettingsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
