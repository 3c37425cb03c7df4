/*
 * Suspension state for LoginViewModel.getBeneficiaire; besides label and result, it keeps a
 * ResponseCode in beneficiary and has a LoginViewModel slot. invokeSuspend saves the resumed value
 * and calls getBeneficiaire again with this object, using null as the middle argument.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.payee.backend.ResponseCode;
import com.quanofen.mobile.payee.viewModel.LoginViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.LoginViewModel", f = "LoginViewModel.kt", l = {279, 285}, m = "getBeneficiaire")
public final class GetBeneficiaireContinuation extends ContinuationImpl {
    public ResponseCode beneficiary;
    public int label;
    public Object result;
    public LoginViewModel viewModelRef;
    public final LoginViewModel viewModel;

    public GetBeneficiaireContinuation(LoginViewModel loginViewModel, Continuation<? super GetBeneficiaireContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption in the sign bit without disturbing the step kept in the low bits.
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.getBeneficiaire(this.viewModel, null, this);
    }
}
