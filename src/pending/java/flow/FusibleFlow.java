package flow;

import androidx.annotation.NonNull;

import channels.BufferOverflow;
import coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public interface FusibleFlow<T> extends Flow<T>
{
	@NonNull
	Flow<T> fuse(@NonNull CoroutineContext context, int capacity, @NonNull BufferOverflow onBufferOverflow);
}
