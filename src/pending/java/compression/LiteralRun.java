/*
 * Chain node for bytes copied verbatim from the input, held as a start offset and a length, both
 * narrowed to short; encode writes each byte in 8 bits behind one or two headers.
 */
package compression;

import bitstream.BitWriter;

public final class LiteralRun extends EventType {
    public final short offset;
    public final short length;

    public LiteralRun(EventType parent, int offset, int length) {
        super(parent);
        this.offset = (short) offset;
        this.length = (short) length;
    }

    @Override
    public void encode(BitWriter out, byte[] input) {
        for (int i = 0; i < length; i++) {
            // A run header is a 5-bit escape (31) followed by the run length in 5 or 16 bits
            if (i == 0 || (i == 31 && length <= 62)) {
                out.writeBits(31, 5);
                if (length > 62) {
                    out.writeBits(length - 31, 16);
                } else {
                    // Example: length 40 writes 31,31 before byte 0 and 31,9 before byte 31;
                    // length 70 writes 31 and then 39 in 16 bits, only once.
                    out.writeBits(i == 0 ? Math.min(length, 31) : length - 31, 5);
                }
            }
            out.writeBits(input[offset + i], 8);
        }
    }

    @Override
    public String toString() {
        return "<" + offset + "::" + (offset + length - 1) + ">";
    }
}
