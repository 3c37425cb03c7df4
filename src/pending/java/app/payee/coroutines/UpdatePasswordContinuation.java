/*
 * Suspension state for PasswordViewModel.updatePassword: besides label and result, it holds an int
 * attempts, a long timestamp and a view model slot. invokeSuspend records the resumed value and
 * calls updatePassword again with itself, using null as the middle argument.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.PasswordViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.PasswordViewModel", f = "PasswordViewModel.kt", l = 309, m = "updatePassword")
public final class UpdatePasswordContinuation extends ContinuationImpl {
    public int attempts;
    public int label;
    public Object result;
    public long timestamp;
    public PasswordViewModel viewModelRef;
    public final PasswordViewModel viewModel;

    public UpdatePasswordContinuation(PasswordViewModel passwordViewModel, Continuation<? super UpdatePasswordContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = passwordViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The step stays in the low bits while the sign bit is raised: label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return PasswordViewModel.updatePassword(this.viewModel, null, this);
    }
}
