/*
 * Builds the payment bottom sheet from state kept across passes: a coroutine scope, an integer
 * sheet state starting at 0 and a boolean mirror of the visible flow starting at false, each
 * created only when composer.g() returns the f_2.a_2.a marker. The drawer state starts from
 * k2_2.Hidden. A SheetExpandCoroutine tied to the mirror, the sheet state and the drawer state is
 * passed to t0_2.c with the mirror's current value, and ModalSheetContent, sharing the same scope
 * and both states, becomes the sheet body.
 */
package app.payment.finish;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.m0_2;

import u0.j2_2;
import u0.k2_2;
import u0.y1_2;

import w0.f_2;
import w0.k0_2;
import w0.k1_2;
import w0.t0_2;
import w0.t2_2;
import w0.u2_2;

/**
 * Remembers a coroutine scope and the sheet state, mirrors the visibility flow and
 * hosts {@link ModalSheetContent} in a modal bottom sheet layout.
 */
public final class PaymentSheetScaffold extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final m0_2<Boolean> visible;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onCancel;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;

    public PaymentSheetScaffold(m0_2<Boolean> visible, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss,
                             kotlin.jvm.functions.Function0<kotlin.Unit> onCancel, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
        super(2);
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        f_2 composer = (f_2) o;
        // Same mask test as PaymentSheetHost: flags 2 with composer.o() true runs only u() and
        // nothing below is built.
        if ((((Number) o1).intValue() & 11) == 2 && composer.o()) {
            composer.u();
        } else {
            composer.f(773894976);
            composer.f(-492369756);
            Object scopeHolder = composer.g();
            kotlin.coroutines.EmptyCoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            // The scope wrapper is created only on the marker; later passes cast the stored object
            // back to k0_2, so whatever sits in that slot must be a k0_2.
            if (scopeHolder == f_2.a_2.a) {
                kotlinx.coroutines.internal.c_2 createScopeContext = t0_2.f(composer);
                k0_2 scopeWrapper = new k0_2(createScopeContext);
                composer.x(scopeWrapper);
                scopeHolder = scopeWrapper;
            }
            composer.A();
            CoroutineScope modalSheetScope = ((k0_2) scopeHolder).a;
            composer.A();
            composer.f(-492369756);
            Object scopeHolder2 = composer.g();
            if (scopeHolder2 == f_2.a_2.a) {
                // Initial value 0 makes ModalSheetContent start on its review prompt branch.
                scopeHolder2 = ac.a_2.q(0);
                composer.x(scopeHolder2);
            }
            composer.A();
            k1_2 state0 = (k1_2) scopeHolder2;

            Boolean localVisible = Boolean.FALSE;
            m0_2<Boolean> visible = this.visible;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visible, "<this>");
            composer.f(-606625098);

            u2_2 collationJob = new u2_2(emptyContext, (kotlinx.coroutines.flow.d_2) visible, null);
            composer.f(-1703169085);
            composer.f(-492369756);
            Object scopeHolder3 = composer.g();
            if (scopeHolder3 == f_2.a_2.a) {
                // The mirror starts at false, the value it holds until something writes to it.
                scopeHolder3 = ac.a_2.q(localVisible);
                composer.x(scopeHolder3);
            }
            composer.A();
            k1_2 visibilityMirror = (k1_2) scopeHolder3;

            t2_2 collectorJob = new t2_2(collationJob, visibilityMirror, null);
            t0_2.d(visible, emptyContext, collectorJob, composer);
            composer.A();
            composer.A();

            k2_2 initialState = k2_2.Hidden;
            HiddenStateFilter filter = HiddenStateFilter.INSTANCE;
            j2_2 drawerState = y1_2.c(initialState, null, true, filter, composer, 2);

            boolean state0Val = ((Boolean) visibilityMirror.getValue()).booleanValue();
            composer.f(1618982084);
            boolean tag1 = composer.D(visibilityMirror);
            boolean changedStates = tag1 | composer.D(state0);
            boolean changedAll = changedStates | composer.D(drawerState);
            Object stateAnimation = composer.g();
            // SheetExpandCoroutine is rebuilt if composer.D flags any of mirror, sheet state or
            // drawer state, or on the marker; the single | above evaluates all three D calls on
            // every pass.
            if (changedAll || stateAnimation == f_2.a_2.a) {
                stateAnimation = new SheetExpandCoroutine(drawerState, visibilityMirror, state0, null);
                composer.x(stateAnimation);
            }
            composer.A();
            t0_2.c(state0Val, (kotlin.jvm.functions.Function2) stateAnimation, composer);

            float radius = 24;
            r0.e_2 shape = r0.f_2.a;
            float zeroDp = 0;
            // Of the four r0.c_2 values, the first two are 24 and the last two are 0.
            r0.e_2 shapeWithRounds = new r0.e_2(new r0.c_2(radius), new r0.c_2(radius),
                    new r0.c_2(zeroDp), new r0.c_2(zeroDp));

            float elevation = 0;
            // ModalSheetContent receives the remembered scope and sheet state, so every effect it
            // creates launches in that one scope.
            ModalSheetContent content = new ModalSheetContent(state0, modalSheetScope, drawerState,
                    this.onDismiss, this.visible, this.onCancel, this.onConfirm);
            y1_2.a(androidx.activity.p_2.e(composer, -104495648, content), null, drawerState, shapeWithRounds,
                    elevation, 0L, 0L, 0L, LikeDialogComposables.iconContent, composer, 100663302, 242);
        }
        return kotlin.Unit.INSTANCE;
    }
}
