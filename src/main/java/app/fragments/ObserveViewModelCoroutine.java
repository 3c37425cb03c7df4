/*
 * Coroutine body that hides the operation-history adapter's "more results" view.
 * OperationListChangeHandler launches it on the main dispatcher when a list update brings no new
 * items, so the view change happens on the UI thread. It never suspends and returns Unit.
 */
package app.fragments;

import android.view.View;

import com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment$observeViewModel$2$1",
        f = "OperationHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OperationHistoryFragment fragment;

    // Each instance holds only the fragment; create copies that reference into a new instance for
    // every launch.
    public ObserveViewModelCoroutine(OperationHistoryFragment fragment, Continuation<? super ObserveViewModelCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ObserveViewModelCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ObserveViewModelCoroutine) (Object) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any view is touched.
        ResultKt.throwOnFailure(result);
        // A null viewAdapter means the property was never set; this throws
        // UninitializedPropertyAccessException rather than a plain NullPointerException.
        if (this.fragment.viewAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
            throw null;
        }
        View view = this.fragment.viewAdapter.getMoreResultView();
        // A missing view is not an error; the coroutine just completes.
        if (view != null) {
            // GONE: the view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
