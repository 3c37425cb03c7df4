/*
 * Cancellation exception that holds the collector whose flow was aborted.
 */
package flow;

import androidx.annotation.NonNull;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Specialized [CancellationException] to fast-cancel a stream collection by throwing an exception.
 */
public final class FlowAbortException extends CancellationException
{
	public final FlowCollector<?> flow;

	public FlowAbortException(@NonNull FlowCollector<?> flow)
	{
		super("Flow was aborted, no more elements needed");
		this.flow = flow;
	}

	/**
	 * Skips stack capture and sets an empty trace, so each throw stays cheap.
	 */
	@Override
	public Throwable fillInStackTrace()
	{
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
