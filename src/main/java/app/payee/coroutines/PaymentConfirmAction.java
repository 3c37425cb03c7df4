/*
 * No-argument callback that stores the never-ask-for-biometric-payment flag as true in the
 * PaymentViewModel's secure preferences, then runs the wrapped onConfirm action. Because the flag
 * is written first, it stays stored even if onConfirm throws.
 */
package app.payee.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public final class PaymentConfirmAction extends Lambda implements Function0 {
    public final Function0<Unit> onConfirm;
    public final PaymentViewModel viewModel;

    public PaymentConfirmAction(PaymentViewModel paymentViewModel, Function0<Unit> action) {
        super(0);
        this.viewModel = paymentViewModel;
        this.onConfirm = action;
    }

    @Override
    public final Object invoke() {
        this.viewModel.getSecureSharedPreferences().setNeverAskForBiometricPayment(true);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
