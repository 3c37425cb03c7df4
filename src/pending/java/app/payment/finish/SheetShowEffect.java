/*
 * Zero-argument action that ModalSheetContent passes as the first argument of
 * showReviewPromptIfNeeded; each invocation builds a new SheetDismissFirst from the drawer state,
 * callback and visibility flow and starts it through g_2.b in the captured scope, so no coroutine
 * object is shared between invocations.
 */
package app.payment.finish;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.g_2;
import kotlinx.coroutines.flow.m0_2;

import u0.j2_2;

/**
 * Launches {@link SheetDismissFirst} in the captured coroutine scope.
 */
public final class SheetShowEffect extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * ModalSheetContent fills this field with its own onDismiss callback.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

    public final m0_2<Boolean> visible;

    public final j2_2 state;

    public final CoroutineScope scope;

    public SheetShowEffect(CoroutineScope scope, j2_2 state, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss,
                        m0_2<Boolean> visible) {
        super(0);
        this.scope = scope;
        this.state = state;
        this.onDismiss = onDismiss;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        SheetDismissFirst dismiss = new SheetDismissFirst(this.state, this.onDismiss, this.visible, null);
        g_2.b(scope, null, null, dismiss, 3);
        return kotlin.Unit.INSTANCE;
    }
}
