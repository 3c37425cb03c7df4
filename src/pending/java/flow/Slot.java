/*
 * Pool slot that can claim itself for a pool and hand back continuations waiting on it.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public abstract class Slot<F>
{
	public abstract boolean tryAllocate(SlotPool<?> pool);

	public abstract Continuation<Unit>[] takeWaiters(SlotPool<?> pool);
}
