package flow;

import coroutines.Continuation;
import lang.Unit;

public abstract class Slot<F>
{
	public abstract boolean tryAllocate(SlotPool<?> pool);

	public abstract Continuation<Unit>[] takeWaiters(SlotPool<?> pool);
}
