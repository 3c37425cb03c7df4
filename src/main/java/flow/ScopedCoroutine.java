/*
 * Scope coroutine that treats children cancelled with ScopedFlowCancelledException as handled.
 */
package flow;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ScopedCoroutine<T> extends kotlinx.coroutines.internal.ScopeCoroutine<T>
{
	public ScopedCoroutine(@NonNull Continuation uCont, @NonNull CoroutineContext context)
	{
		super(context, uCont);
	}

	@Override
	public boolean childCancelled(@NonNull Throwable cause)
	{
		// Returning true marks this cause as handled without cancelling the scope; any other cause
		// cancels it.
		if(cause instanceof ScopedFlowCancelledException)
			return true;

		return cancelCoroutine(cause);
	}
}
