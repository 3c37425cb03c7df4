/*
 * Base for flows that run through a buffer described by a context, a capacity and an overflow
 * policy. Subclasses supply collectTo, which feeds elements into a producer scope, and createWith,
 * which builds a copy with new settings. fuse merges requested settings into such a copy. collect
 * runs a CollectBlock inside a coroutine scope, and produceIn starts a producer coroutine on a new
 * channel.
 */
package flow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlinx.coroutines.channels.BufferOverflow;
import channels.Channel;
import channels.ProducerCoroutine;
import channels.ProducerScope;
import channels.ReceiveChannel;
import collections.IterableUtils;
import com.alremex.bfi.wta.high.client.ClientHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import scopes.ScopeBuilders;
import styling.ButtonStyler;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.y_2;

public abstract class BufferedFlow<T> implements FusibleFlow<T>
{
	@NonNull
	public final CoroutineContext context;
	public final int capacity;

	@NonNull
	public final BufferOverflow onBufferOverflow;

	public BufferedFlow(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow)
	{
		this.context = context;
		this.capacity = capacity;
		this.onBufferOverflow = onBufferOverflow;
	}

	@Nullable
	public abstract Object collectTo(@NonNull ProducerScope<? super T> scope, @NonNull Continuation<? super Unit> continuation);

	public abstract BufferedFlow<T> createWith(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow);

	@Override
	public final Flow<T> fuse(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow)
	{
		// Where keys clash, elements of this flow's own context win over those in the requested
		// context.
		CoroutineContext context1 = context.plus(this.context);
		int c = capacity;
		BufferOverflow o = onBufferOverflow;
		// Only a SUSPEND request merges capacities; any other policy replaces both the capacity
		// and the policy as given.
		if(o == BufferOverflow.SUSPEND)
		{
			int c0 = this.capacity;
			// A -3 on either side defers to the other side. When this capacity is -2 the requested
			// one is kept, and when only the request is -2 this capacity is kept.
			if(c0 == -3)
				c = capacity;
			else if(capacity == -3)
			{
				c = c0;
			}
			else
			{
				if(c0 != -2)
				{
					if(capacity == -2)
						c = c0;
					else
					{
						// Other capacities add up, for example 64 and 16 give 80, while 2000000000
						// plus 2000000000 wraps negative and becomes Integer.MAX_VALUE.
						c = c0 + capacity;
						// saturate on overflow
						if(c < 0)
							c = Integer.MAX_VALUE;
					}
				}
			}

			// The current policy is kept, so a SUSPEND request never overrides it.
			o = this.onBufferOverflow;
		}

		// Returns this same instance when nothing changed, so no new flow is made.
		return Intrinsics.areEqual(context1, this.context) && c == this.capacity && o == this.onBufferOverflow ? this : createWith(context1, c, o);
	}

	@Nullable
	public Flow<T> getSourceFlow()
	{
		return null;
	}

	@Nullable
	public String getDescription()
	{
		return null;
	}

	@Nullable
	@Override
	public Object collect(@NonNull FlowCollector<? super T> collector, @NonNull Continuation<? super Unit> c)
	{
		Object result = ScopeBuilders.coroutineScope(new CollectBlock(null, collector, this), c);
		// Passes the suspension marker through; any completed result is reported as Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	@NonNull
	public ReceiveChannel<T> produceIn(@NonNull CoroutineScope scope)
	{
		int capacity = this.capacity;
		// A -3 capacity becomes -2 before the producer's channel is made.
		int produceCapacity = capacity == -3 ? -2 : capacity;
		CoroutineStart start = CoroutineStart.ATOMIC;
		ProduceBlock block = new ProduceBlock((BufferedFlow<Object>) this, null);
		Channel channel = ButtonStyler.createChannel(produceCapacity, onBufferOverflow, 4);
		CoroutineContext newContext = y_2.b(scope, context);
		ProducerCoroutine coroutine = new ProducerCoroutine<>(newContext, channel);
		// ATOMIC start runs the block in the producer coroutine, which is also returned as the
		// receive channel.
		start.invoke(block, coroutine, coroutine);
		return coroutine;
	}

	@NonNull
	public String toString()
	{
		// Only settings that differ from the defaults (empty context, capacity -3, SUSPEND) are
		// listed in brackets after the class name.
		List<String> list = new ArrayList<>(4);
		String description = getDescription();
		if(description != null)
			list.add(description);

		CoroutineContext context2 = EmptyCoroutineContext.INSTANCE;
		CoroutineContext context3 = context;
		if(context3 != context2)
			list.add(Intrinsics.j(context3, "context="));

		int capacity2 = capacity;
		if(capacity2 != -3)
			list.add(Intrinsics.j(Integer.valueOf(capacity2), "capacity="));

		BufferOverflow onBufferOverflow2 = BufferOverflow.SUSPEND;
		BufferOverflow onBufferOverflow3 = onBufferOverflow;
		if(onBufferOverflow3 != onBufferOverflow2)
			list.add(Intrinsics.j(onBufferOverflow3, "onBufferOverflow="));

		return ClientHelper.appendCharAndGet(new StringBuilder().append(getClass().getSimpleName()).append('['), IterableUtils.joinToString(list, ", ", null, null, null, 62), ']');
	}
}
