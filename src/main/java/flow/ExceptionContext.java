/*
 * Coroutine context that carries a Throwable alongside a wrapped context and forwards every
 * context operation to that wrapped context.
 */
package flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext
{
	public final CoroutineContext context;
	/**
	 * Only stored here; get, fold, minusKey and plus all ignore it.
	 */
	public final Throwable exception;

	public ExceptionContext(@NonNull CoroutineContext context, @NonNull Throwable exception)
	{
		this.exception = exception;
		this.context = context;
	}

	@Nullable
	@Override
	public <E extends CoroutineContext.Element> E get(@NonNull CoroutineContext.Key<E> key)
	{
		return context.get(key);
	}

	@Override
	public <R> R fold(R initial, @NonNull Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation)
	{
		return context.fold(initial, operation);
	}

	@NonNull
	@Override
	public CoroutineContext minusKey(@NonNull CoroutineContext.Key<?> key)
	{
		return context.minusKey(key);
	}

	@NonNull
	@Override
	public CoroutineContext plus(@NonNull CoroutineContext context)
	{
		// Results come from the wrapped context, so plus and minusKey return contexts that no
		// longer carry the exception.
		return this.context.plus(context);
	}
}
