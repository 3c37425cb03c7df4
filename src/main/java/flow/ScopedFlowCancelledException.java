/*
 * Cancellation exception with a fixed message and an empty stack trace, which skips trace capture
 * on each throw.
 */
package flow;

import java.util.concurrent.CancellationException;

public final class ScopedFlowCancelledException extends CancellationException
{
	public ScopedFlowCancelledException()
	{
		super("Child of the scoped flow was cancelled");
	}

	@Override
	public Throwable fillInStackTrace()
	{
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
