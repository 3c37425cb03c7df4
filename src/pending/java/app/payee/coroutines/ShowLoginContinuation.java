/*
 * Suspension state for LoginViewModel.showLoginOrRememberMe, with a rememberMe slot next to label,
 * result and a view model reference. invokeSuspend stores the resumed value and calls the function
 * again, passing false for the flag argument and this object as the continuation.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.LoginViewModel", f = "LoginViewModel.kt", l = 330, m = "showLoginOrRememberMe")
public final class ShowLoginContinuation extends ContinuationImpl {
    public int label;
    public boolean rememberMe;
    public Object result;
    public LoginViewModel viewModelRef;
    public final LoginViewModel viewModel;

    public ShowLoginContinuation(LoginViewModel loginViewModel, Continuation<? super ShowLoginContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit; label 1 reads -2147483647 afterwards.
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.showLoginOrRememberMe(this.viewModel, false, this);
    }
}
