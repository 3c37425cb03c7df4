/*
 * Outer composable lambda: on a full pass it builds a PaymentSheetScaffold from its flow and three
 * callbacks, passes it through androidx.activity.p_2.e with the number -1982621746, and hands the
 * result to ContentWrapper.wrap.
 */
package app.payment.finish;

import compose.ContentWrapper;

import kotlinx.coroutines.flow.b1_2;
import kotlinx.coroutines.flow.m0_2;

import w0.f_2;

/**
 * Wraps {@link PaymentSheetScaffold} into a composable lambda and hands it to the content wrapper.
 */
public final class PaymentSheetHost extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final m0_2<Boolean> visible;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

    /**
     * Storing the b1_2 argument in an m0_2 field compiles only because b1_2 is an m0_2 type.
     */
    public PaymentSheetHost(b1_2 visible, kotlin.jvm.functions.Function0 onDismiss,
                         kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onConfirm) {
        super(2);
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        f_2 composer = (f_2) o;
        // Example: flags 2 gives 2 & 11 = 2, so with composer.o() true only u() runs; flags 3
        // gives 3 and builds the scaffold.
        if ((((Number) o1).intValue() & 11) == 2 && composer.o()) {
            composer.u();
        } else {
            PaymentSheetScaffold content = new PaymentSheetScaffold(
                    this.visible, this.onDismiss, this.onCancel, this.onConfirm);
            ContentWrapper.wrap(androidx.activity.p_2.e(composer, -1982621746, content), composer, 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
