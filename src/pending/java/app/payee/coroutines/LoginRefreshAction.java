package app.payee.coroutines;

import app.core.Unit;
import app.function.NoArgFunction;
import app.jvm.LambdaBase;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;

public final class LoginRefreshAction extends LambdaBase implements NoArgFunction {

    public final LoginViewModel viewModel;

    public LoginRefreshAction(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke() {
        // Only startSync runs; securePreferences is left as it is.
        viewModel.startSync();
        return Unit.INSTANCE;
    }
}
