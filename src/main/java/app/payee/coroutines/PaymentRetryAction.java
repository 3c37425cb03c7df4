/*
 * No-argument callback that restarts the biometric payment step: every call launches a new
 * paymentBiometryCoroutine in the PaymentViewModel's viewModelScope and returns Unit straight
 * away, without waiting for the coroutine to finish.
 */
package app.payee.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import app.payment.finish.FinishPaymentAction;
import app.ui.dialogs.BiometricHelper;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

/**
 * The FinishPaymentAction is stored as onSuccess. Each invoke hands it, with the action and view
 * model, to paymentBiometryCoroutine in the view model's scope.
 */
public final class PaymentRetryAction extends Lambda implements Function0 {
    public final BiometricHelper action;
    public final Function0<Unit> onSuccess;
    public final PaymentViewModel viewModel;

    public PaymentRetryAction(PaymentViewModel paymentViewModel, BiometricHelper biometricHelper, FinishPaymentAction lambda) {
        super(0);
        this.viewModel = paymentViewModel;
        this.action = biometricHelper;
        this.onSuccess = lambda;
    }

    @Override
    public final Object invoke() {
        // Each invoke starts an independent coroutine, so calling it twice launches two, and every
        // one of them is cancelled along with viewModelScope.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> PaymentBiometryCoroutineKt.paymentBiometryCoroutine(this.viewModel, this.action, this.onSuccess, continuation));
        return Unit.INSTANCE;
    }
}
