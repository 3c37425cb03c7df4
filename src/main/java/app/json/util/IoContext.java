/*
 * Groups the buffer recycler, the source object and a resource-managed flag given at construction;
 * the three buffer fields stay null until code outside this class assigns them.
 */
package app.json.util;

import com.fasterxml.jackson.core.util.BufferRecycler;

public final class IoContext {
	public byte[] byteBuffer = null;

	public char[] charBuffer = null;

	public char[] tempCharBuffer = null;

	public final BufferRecycler bufferRecycler;

	public final Object source;

	public final boolean resourceManaged;

	public IoContext(BufferRecycler bufferRecycler,
					 Object sourceRef, boolean managedResource)
	{
		this.bufferRecycler = bufferRecycler;
		source = sourceRef;
		resourceManaged = managedResource;
	}

}
