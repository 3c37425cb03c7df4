package app.json.util;

import app.json.buffer.BufferPool;

/**
 * The three buffers start null, and nothing in this class allocates them.
 */
public final class IoContext {
	public byte[] byteBuffer = null;

	public char[] charBuffer = null;

	public char[] tempCharBuffer = null;

	public final BufferPool bufferRecycler;

	public final Object source;

	public final boolean resourceManaged;

	public IoContext(BufferPool bufferRecycler,
					 Object sourceRef, boolean managedResource)
	{
		this.bufferRecycler = bufferRecycler;
		source = sourceRef;
		resourceManaged = managedResource;
	}

}
