/*
 * No-argument callback holding a LoginViewModel; each invoke calls startSync on it and returns
 * Unit, unlike LoginResetAction, which first turns biometrics off.
 */
package app.payee.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;

public final class LoginRefreshAction extends Lambda implements Function0 {

    public final LoginViewModel viewModel;

    public LoginRefreshAction(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.startSync();
        return Unit.INSTANCE;
    }
}
