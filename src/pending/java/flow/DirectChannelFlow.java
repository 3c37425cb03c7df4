/*
 * Channel flow that passes its upstream flow's elements through unchanged, so only the context,
 * capacity and overflow settings differ from the upstream.
 */
package flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DirectChannelFlow<T> extends ChannelFlowTransform<T, T>
{
	public DirectChannelFlow(int capacity, @NonNull CoroutineContext context, @NonNull BufferOverflow onBufferOverflow, @NonNull Flow<T> upstream)
	{
		super(capacity, context, onBufferOverflow, upstream);
	}

	@Nullable
	@Override
	public Object transformCollect(@NonNull FlowCollector<? super T> collector, @NonNull Continuation<? super Unit> continuation)
	{
		// Collects the upstream straight into the given collector, passing a suspension marker
		// through and reporting completion as Unit.
		Object result = getSourceFlow().collect(collector, continuation);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	@NonNull
	@Override
	public BufferedFlow<T> createWith(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow)
	{
		// A fused copy keeps the same upstream, so every fused variant reads the one source.
		return new DirectChannelFlow<>(capacity, context, onBufferOverflow, getSourceFlow());
	}

	@NonNull
	@Override
	public Flow<T> getSourceFlow()
	{
		return upstream;
	}
}
