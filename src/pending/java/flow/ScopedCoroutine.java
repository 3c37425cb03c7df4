package flow;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ScopedCoroutine<T> extends kotlinx.coroutines.internal.q_2<T>
{
	public ScopedCoroutine(@NonNull Continuation uCont, @NonNull CoroutineContext context)
	{
		super(uCont, context);
	}

	@Override
	public boolean N(@NonNull Throwable cause)
	{
		if(cause instanceof ScopedFlowCancelledException)
			return true;

		return F(cause);
	}
}
