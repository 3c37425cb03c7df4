/*
 * Channel flow whose output comes from running transformCollect against a collector. With capacity
 * -3 it skips the channel when it can: it runs directly if the merged context equals the caller's,
 * or undispatched in the merged context if the interceptor is unchanged. Otherwise it falls back
 * to the buffered path, where collectTo sends each element into the producer scope.
 */
package flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.channels.BufferOverflow;
import channels.ProducerScope;
import kotlin.coroutines.Continuation;
import coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import undispatched.Undispatched;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class ChannelFlowTransform<S, T> extends BufferedFlow<T>
{
	@NonNull
	public final Flow<S> upstream;

	public ChannelFlowTransform(int capacity, @NonNull CoroutineContext context, @NonNull BufferOverflow onBufferOverflow, @NonNull Flow<S> upstream)
	{
		super(context, capacity, onBufferOverflow);
		this.upstream = upstream;
	}

	public abstract Object transformCollect(@NonNull FlowCollector<? super T> flowCollector, @NonNull Continuation<? super Unit> continuation);

	@Nullable
	@Override
	public final Object collect(@NonNull FlowCollector<? super T> flowCollector, @NonNull Continuation<? super Unit> continuation)
	{
		if(capacity == -3)
		{
			CoroutineContext context = continuation.getContext();
			// Where keys clash, this flow's context elements override the caller's.
			CoroutineContext newContext = context.plus(this.context);
			if(Intrinsics.areEqual(newContext, context))
			{
				Object result = transformCollect(flowCollector, continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
			}
			else if(Intrinsics.areEqual(newContext.get(ContinuationInterceptor.Key.INSTANCE), context.get(ContinuationInterceptor.Key.INSTANCE)))
			{
				CoroutineContext collectContext = continuation.getContext();
				// The collector is wrapped together with the caller's context, unless it already
				// sends into a channel or drops values.
				FlowCollector collector = !(flowCollector instanceof SendingCollector) && !(flowCollector instanceof EmptyCollector) ? new UndispatchedContextCollector<>(flowCollector, collectContext) : flowCollector;
				TransformCollectBlock block = new TransformCollectBlock((ChannelFlowTransform<Object, Object>) this, null);
				// Runs the transform in the merged context on the current thread without
				// dispatching, since the interceptor is the same.
				Object result = Undispatched.withContextUndispatched(newContext, collector, kotlinx.coroutines.internal.u_2.b(newContext), block, continuation);
				return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
			}
		}

		// Every other case, including capacities other than -3 or a changed interceptor, goes
		// through the channel-backed collect.
		Object result = super.collect(flowCollector, continuation);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	@Nullable
	@Override
	public final Object collectTo(@NonNull ProducerScope<? super T> scope, @NonNull Continuation<? super Unit> continuation)
	{
		Object result = transformCollect(new SendingCollector<>(scope), continuation);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	@NonNull
	@Override
	public final String toString()
	{
		// Prints the upstream flow, then the buffered settings.
		return upstream + " -> " + super.toString();
	}
}
