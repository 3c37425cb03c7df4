/*
 * Flow collector singleton that discards every emitted value.
 */
package flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyCollector implements FlowCollector<Object>
{
	public static final EmptyCollector Instance = new EmptyCollector();

	@Nullable
	@Override
	public Object emit(@Nullable Object value, @NonNull Continuation<? super Unit> continuation)
	{
		// Returns Unit at once, so emitting never suspends and the value is dropped.
		return Unit.INSTANCE;
	}
}
