/*
 * Pool of reusable slots that tracks how many are in use, guarded by the pool's own lock.
 */
package flow;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.Arrays;

public abstract class SlotPool<S extends Slot<?>>
{
	public S[] slots;
	public int allocatedCount;
	public int nextIndex;
	public CountState countState;

	public final CountState getCountState()
	{
		CountState c;
		synchronized(this)
		{
			c = countState;
			if(c == null)
			{
				// The count state is made lazily, starting from the current number of allocated
				// slots.
				c = new CountState(allocatedCount);
				countState = c;
			}
		}

		return c;
	}

	public final S allocate()
	{
		S slot;
		CountState c;

		synchronized(this)
		{
			S[] a = slots;
			if(a == null)
			{
				a = (S[]) createSlotArray();
				slots = a;
			}
			else if(allocatedCount >= a.length)
			{
				a = Arrays.copyOf(a, a.length * 2);
				slots = a;
			}

			int i = nextIndex;
			// Scans round-robin from nextIndex, creating missing slots, until one accepts
			// tryAllocate; the next scan starts at the slot after it.
			do
			{
				slot = a[i];
				if(slot == null)
				{
					slot = createSlot();
					a[i] = slot;
				}

				i++;
				if(i >= a.length)
					i = 0;
			}
			while(!slot.tryAllocate(this));

			nextIndex = i;
			c = this.countState;
			allocatedCount++;
		}

		// The count is updated outside the lock.
		if(c != null)
			c.increment(1);

		return slot;
	}

	public final void free(S slot)
	{
		CountState c;
		Continuation<Unit>[] waiters;
		synchronized(this)
		{
			// When the last slot is freed, the scan restarts at index zero.
			if(--allocatedCount == 0)
				nextIndex = 0;

			waiters = slot.takeWaiters(this);
			c = countState;
		}

		// Waiters taken from the slot are resumed after the lock is released.
		for(Continuation<Unit> continuation : waiters)
			if(continuation != null)
				continuation.resumeWith(Unit.INSTANCE);

		if(c != null)
			c.increment(-1);
	}

	public abstract Slot[] createSlotArray();

	@NonNull
	public abstract S createSlot();
}
