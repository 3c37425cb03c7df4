package app.payee.coroutines;

import app.core.Unit;
import app.function.NoArgFunction;
import app.jvm.LambdaBase;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;

public final class LoginResetAction extends LambdaBase implements NoArgFunction {
    public final LoginViewModel viewModel;

    public LoginResetAction(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        // securePreferences is set to false before startSync runs.
        viewModel.securePreferences.setValue(Boolean.FALSE);
        viewModel.startSync();
        return Unit.INSTANCE;
    }
}
