/*
 * Flow that can merge a requested context, buffer capacity and overflow policy into itself through
 * fuse.
 */
package flow;

import androidx.annotation.NonNull;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow<T> extends Flow<T>
{
	@NonNull
	Flow<T> fuse(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow);
}
