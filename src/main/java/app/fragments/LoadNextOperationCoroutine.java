/*
 * Coroutine body that loads the next page of operations for the fragment's view model, with at
 * most one load in flight per model. The model's isLoading flag is tested and set under the
 * model's own monitor. The fetch starts only after that lock is released. Like the other fragment
 * coroutines, a fresh instance is made per launch, and it finishes without suspending.
 */
package app.fragments;

import com.quanofen.mobile.payee.viewModel.OperationViewModel;
import com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment$loadNextOperation$1",
        f = "OperationHistoryFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadNextOperationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OperationHistoryFragment fragment;

    public LoadNextOperationCoroutine(OperationHistoryFragment fragment, Continuation<? super LoadNextOperationCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadNextOperationCoroutine(this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadNextOperationCoroutine) (Object) create((CoroutineScope) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        OperationViewModel model = this.fragment.getViewModel();
        // Check-and-set under one lock: of two launches racing here, only the first sees isLoading
        // false and fetches; the second logs and returns Unit.
        synchronized(model) {
            if (!model.isLoading) {
                Timber.i("[LOCK OPERATION MORE][" + model.filter + "]  launch operation loading");
                model.isLoading = true;
            } else {
                Timber.i(
                    "[LOCK OPERATION MORE][" + model.filter + "] Operation in progress,cancel it");
                return Unit.INSTANCE;
            }
            Unit unit = Unit.INSTANCE;
        }
        Timber
            .d(
                "[DEMO " + model.filter.name() + ' ' + model + "] Get more result");
        // Nothing here sets isLoading back to false, so later launches keep returning early until
        // it is cleared. Requests the next batch over the model's current startDate to endDate
        // range.
        OperationViewModel.fetchOperations$default(model, model.startDate, model.endDate, 0, true, null, 20);
        return Unit.INSTANCE;
    }
}
