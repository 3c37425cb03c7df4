/*
 * No-argument callback that sets the biometric flag in the LoginViewModel's secure preferences to
 * false and then calls startSync, returning Unit.
 */
package app.payee.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;

public final class LoginResetAction extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public LoginResetAction(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.getSecurePreferences().setBiometricEnabled(Boolean.FALSE);
        viewModel.startSync();
        return Unit.INSTANCE;
    }
}
