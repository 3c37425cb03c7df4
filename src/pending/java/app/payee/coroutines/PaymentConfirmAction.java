package app.payee.coroutines;

import app.core.Unit;
import app.function.NoArgFunction;
import app.jvm.LambdaBase;
import app.payment.finish.FinishPaymentDismissAction;
import com.quanofen.mobile.payee.viewModel.PaymentViewModel;

public final class PaymentConfirmAction extends LambdaBase implements NoArgFunction {
    public final NoArgFunction<Unit> onConfirm;
    public final PaymentViewModel viewModel;

    public PaymentConfirmAction(PaymentViewModel paymentViewModel, FinishPaymentDismissAction action) {
        super(0);
        this.viewModel = paymentViewModel;
        this.onConfirm = action;
    }

    @Override
    public final Object invoke() {
        // securePreferences becomes true before onConfirm runs, so the callback sees the updated
        // value.
        this.viewModel.securePreferences.setValue(true);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
