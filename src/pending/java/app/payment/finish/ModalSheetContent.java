/*
 * Body of the modal bottom sheet that PaymentSheetScaffold builds, choosing its prompt from the
 * shared integer sheet state. In state 0 it hands PaymentDialogs.showReviewPromptIfNeeded a
 * SheetShowEffect, a remembered SetSheetStateAction that moves the state to 1, and a
 * SheetHideEffect; any other value hands PaymentDialogs.showOpenAppPrompt a SheetCloseEffect and a
 * SheetOpenEffect. All four effects capture the same scope, drawer state and visibility flow and
 * differ only in the callback they carry.
 */
package app.payment.finish;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.m0_2;

import u0.j2_2;

import w0.f_2;
import w0.k1_2;

/**
 * Bottom sheet content: shows the first prompt while the sheet state is 0,
 * otherwise the second one.
 */
public final class ModalSheetContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * Only value 0 selects the first prompt; 1, as written by SetSheetStateAction, or any other
     * number selects the second.
     */
    public final k1_2<Integer> sheetState;

    public final CoroutineScope scope;

    public final j2_2 drawerState;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

    public final m0_2<Boolean> visible;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    public ModalSheetContent(k1_2<Integer> sheetState, CoroutineScope scope, j2_2 drawerState,
                        kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, m0_2<Boolean> visible,
                        kotlin.jvm.functions.Function0<kotlin.Unit> onCancel, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
        super(3);
        this.sheetState = sheetState;
        this.scope = scope;
        this.drawerState = drawerState;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        p0.n_2 ignored = (p0.n_2) o;
        f_2 composer = (f_2) o1;
        int changed = ((Number) o2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ignored, "$this$ModalBottomSheetLayout");
        // Example: changed = 16 gives 16 & 81 = 16, so if composer.o() is true only composer.u()
        // runs; changed = 17 gives 17 and always takes the full path.
        if ((changed & 81) == 16 && composer.o()) {
            composer.u();
        } else {
            int sheetValue = ((Number) sheetState.getValue()).intValue();
            if (sheetValue == 0) {
                composer.f(-177452959);
                CoroutineScope scope = this.scope;
                j2_2 drawerState = this.drawerState;
                kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss = this.onDismiss;
                m0_2<Boolean> visible = this.visible;
                SheetShowEffect open = new SheetShowEffect(scope, drawerState, onDismiss, visible);
                composer.f(1157296644);
                boolean stateChanged = composer.D(this.sheetState);
                Object remembered = composer.g();
                // A new SetSheetStateAction is built only when composer.D reports the sheet state
                // or g() returned the f_2.a_2.a marker; otherwise the earlier instance from g() is
                // reused.
                if (stateChanged || remembered == f_2.a_2.a) {
                    SetSheetStateAction setAction = new SetSheetStateAction(this.sheetState);
                    composer.x(setAction);
                    remembered = setAction;
                }
                composer.A();
                PaymentDialogs.showReviewPromptIfNeeded(open, (kotlin.jvm.functions.Function0) remembered,
                        new SheetHideEffect(this.scope, this.drawerState, this.onCancel, this.visible), composer, 0);
            } else {
                composer.f(-177452044);
                CoroutineScope scope = this.scope;
                j2_2 drawerState = this.drawerState;
                kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = this.onConfirm;
                m0_2<Boolean> visible = this.visible;
                SheetCloseEffect close = new SheetCloseEffect(scope, drawerState, onConfirm, visible);
                // onCancel also feeds SheetHideEffect in the first branch, while onConfirm is used
                // only here.
                SheetOpenEffect open = new SheetOpenEffect(this.scope, this.drawerState, this.onCancel, this.visible);
                PaymentDialogs.showOpenAppPrompt(close, open, composer, 0);
            }
            composer.A();
        }
        return kotlin.Unit.INSTANCE;
    }
}
