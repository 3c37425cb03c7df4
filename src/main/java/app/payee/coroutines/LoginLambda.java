/*
 * No-argument callback holding a LoginViewModel and a BiometricHelper. Each invoke launches
 * CheckBiometricsCoroutine with both of them and returns Unit without waiting for that coroutine.
 */
package app.payee.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import app.ui.dialogs.BiometricHelper;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;

public final class LoginLambda extends Lambda implements Function0 {
    public final BiometricHelper action;
    public final LoginViewModel viewModel;

    public LoginLambda(LoginViewModel loginViewModel, BiometricHelper biometricHelper) {
        super(0);
        this.viewModel = loginViewModel;
        this.action = biometricHelper;
    }

    @Override
    public final Object invoke() {
        // viewModelScope ties the coroutine to the view model, so it is cancelled when the view
        // model is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckBiometricsCoroutine(this.action, viewModel, null));
        return Unit.INSTANCE;
    }
}
