/*
 * Receives each new operation list for the history fragment, decides whether the "more results"
 * view should go, and redraws the list. pendingCount carries the list size from the previous call,
 * so old and new sizes are compared before the new one is stored.
 */
package app.fragments;

import com.quanofen.mobile.payee.views.fragments.OperationHistoryFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

public final class OperationListChangeHandler extends Lambda implements Function1 {
    public final OperationHistoryFragment fragment;

    public OperationListChangeHandler(OperationHistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        List operations = (List)o;
        Timber.i("Operation change for "
            + this.fragment.getViewModel().filter + " ->  new size = "
            + operations.size() + " VS old size = " + this.fragment.pendingCount);
        // Example: pendingCount 40 and a new list of 40 launches the hiding coroutine; 60 items,
        // or an empty list, leaves the view alone.
        if (!operations.isEmpty() && operations.size() == this.fragment.pendingCount) {
            CoroutineDispatcher scheduler = Dispatchers.getDefault();
            BuildersKt.launch(GlobalScope.INSTANCE,
                Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ObserveViewModelCoroutine(fragment, null));
        }
        // Stored only after the comparison, or the sizes would always match.
        this.fragment.pendingCount = operations.size();
        if (this.fragment.viewAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
            throw null;
        }
        OperationHistoryAdapter adapter = this.fragment.viewAdapter;
        adapter.setOperations(operations);
        // Full rebind: every row is redrawn rather than only changed items.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
