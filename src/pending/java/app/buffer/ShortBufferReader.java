/*
 * Reads 16-bit values from a byte buffer at offset plus i, where i counts bytes, and returns 0
 * once i reaches length.
 */
package app.buffer;

import java.nio.ByteBuffer;

import app.codec2.UiUtils;

public class ShortBufferReader {
    public ByteBuffer buffer;
    public int offset;
    public int length;
    public int tag;

    public ShortBufferReader() {
        // The shared instance is created on first use.
        if (UiUtils.cachedInstance == null) {
            UiUtils.cachedInstance = new UiUtils();
        }
    }

    public final int readShort(int i) {
        if (i < length) return buffer.getShort(offset + i); else return 0;
    }
}
