package app.coroutines;

import com.quanofen.mobile.payee.viewModel.connected.SettingsViewModel;

import app.functions.NoArgFunction;

import app.internal.LambdaBase;

import app.core.Unit;

public final class EnableSettingsAction extends LambdaBase implements NoArgFunction {
    public final SettingsViewModel viewModel;

    /**
     * Turns biometrics on through the view model and always returns Unit, so this can serve as a
     * no-argument callback.
     */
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
