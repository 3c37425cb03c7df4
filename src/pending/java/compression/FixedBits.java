/*
 * Chain node that writes one value in a fixed number of bits; both the value and the bit count are
 * narrowed to short on construction.
 */
package compression;

import bitstream.BitWriter;

public final class FixedBits extends EventType {
    public final short bitCount;
    public final short value;

    public FixedBits(EventType parent, int value, int bitCount) {
        super(parent);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public void encode(BitWriter out, byte[] input) {
        out.writeBits(value, bitCount);
    }

    @Override
    public String toString() {
        int mn = (1 << bitCount) - 1;
        // The extra high bit keeps leading zeros: value 5 in 5 bits becomes 100101, printed as
        // <00101>.
        return "<" + Integer.toBinaryString(mn & value | 1 << bitCount).substring(1) + ">";
    }
}
