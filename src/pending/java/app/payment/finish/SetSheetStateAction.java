/*
 * Zero-argument action whose only effect is writing 1 into the shared sheet state, which makes
 * ModalSheetContent's next pass show its open-app prompt instead of the review prompt.
 */
package app.payment.finish;

import w0.k1_2;

/** Sets the sheet state to 1. */
public final class SetSheetStateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final k1_2<Integer> sheetState;

    public SetSheetStateAction(k1_2<Integer> sheetState) {
        super(0);
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        sheetState.setValue(1);
        return kotlin.Unit.INSTANCE;
    }
}
