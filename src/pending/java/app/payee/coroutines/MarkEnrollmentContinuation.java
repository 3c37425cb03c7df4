/*
 * Suspension state for EnrollmentViewModel.markEnrollmentInSuccess: label holds the step, result
 * holds the resumed value, and there is a slot for the enrollment view model. invokeSuspend stores
 * the value and calls the function again with itself.
 */
package app.payee.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import com.quanofen.mobile.payee.viewModel.EnrollmentViewModel;

@DebugMetadata(c = "com.quanofen.mobile.payee.viewModel.EnrollmentViewModel", f = "EnrollmentViewModel.kt", l = {259, 261}, m = "markEnrollmentInSuccess")
public final class MarkEnrollmentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public EnrollmentViewModel viewModelRef;
    public final EnrollmentViewModel viewModel;

    public MarkEnrollmentContinuation(EnrollmentViewModel enrollmentViewModel, Continuation<? super MarkEnrollmentContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = enrollmentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 0 becomes -2147483648 and label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return EnrollmentViewModel.markEnrollmentInSuccess(this.viewModel, this);
    }
}
