/*
 * Zero-argument callback that turns biometric use off on the captured settings view model and
 * returns Unit; EnableSettingsAction does the same with true.
 */
package app.coroutines;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DisableSettingsAction extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.setBiometricEnabled(false);
        return Unit.INSTANCE;
    }

    public DisableSettingsAction(SettingsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
