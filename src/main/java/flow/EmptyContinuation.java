/*
 * Continuation singleton with an empty context that ignores whatever result it is resumed with.
 */
package flow;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object>
{
	public static final EmptyContinuation Instance = new EmptyContinuation();

	@NonNull
	@Override
	public CoroutineContext getContext()
	{
		return EmptyCoroutineContext.INSTANCE;
	}

	/**
	 * Resumption does nothing, so neither a value nor a failure passed here is observed.
	 */
	@Override
	public void resumeWith(@NonNull Object result)
	{
	}
}
