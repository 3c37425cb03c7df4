/*
 * Immutable state for a search over bit encodings: each step points to the last emitted EventType
 * node and records the current mode, the count of literal bytes not yet written as a run, and the
 * total bits spent. Every operation returns a new step, so competing paths share earlier nodes,
 * and isCheaperThan lets a caller discard a dominated path.
 */
package compression;

public final class EncodingStep {
    public static final EncodingStep EMPTY = new EncodingStep(EventType.ROOT, 0, 0, 0);

    public final EventType node;
    public final int mode;
    public final int bytes;
    public final int bits;

    public EncodingStep(EventType node, int mode, int bytes, int bits) {
        this.node = node;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public EncodingStep advance(final int r) {
        EventType n = node;
        int m = mode, b = bits;
        if (m == 4 || m == 2) {
            int lc = EncoderTables.codes[m][0];
            n = new FixedBits(n, lc & 0xFFFF, lc >> 16);
            b += lc >> 16;
            m = 0;
        }
        // Per-byte cost mirrors the LiteralRun headers. It is 18 bits at the start of a run and at
        // byte 31, where the second 5-bit header begins. It is 9 bits at byte 62, which pays the
        // one extra bit when two 10-bit headers become one 21-bit header, and 8 bits otherwise.
        int bits = 8;
        if (bytes == 0 || bytes == 31) {
            bits = 18;
        } else if (bytes == 62) {
            bits = 9;
        }
        EncodingStep res = new EncodingStep(n, m, bytes + 1, b + bits);

        return res.bytes == 2078
                ? res.flushLiterals(r + 1)
                : res;
    }

    public EncodingStep flushLiterals(int r) {
        if (bytes == 0) return this;
        // Covers input bytes r - bytes up to r - 1; bits stay unchanged because advance already
        // counted them.
        EventType n = new LiteralRun(node, r - bytes, bytes);
        return new EncodingStep(n, mode, 0, bits);
    }

    public EncodingStep changeMode(int newMode, final int bect) {
        int b = bits;
        EventType n = node;
        int m = mode;
        if (newMode != m) {
            int l = EncoderTables.codes[m][newMode];
            n = new FixedBits(n, l & 0xFFFF, l >> 16);
            b += l >> 16;
        }
        int width = newMode == 2 ? 4 : 5;
        n = new FixedBits(n, bect, width);
        return new EncodingStep(n, newMode, 0, b + width);
    }

    public EncodingStep withDistanceCode(int distIdx, final int rd) {
        int mode = this.mode;
        int distWidth = ((mode == 2) ? 4 : 5);

        int code = EncoderTables.distanceCodes[mode][distIdx];

        EventType n = node;
        n = new FixedBits(n, code, distWidth);
        n = new FixedBits(n, rd, 5);

        return new EncodingStep(n, mode, 0, bits + distWidth + 5);
    }

    public boolean isCheaperThan(EncodingStep rhs) {
        int t = bits + (EncoderTables.codes[this.mode][rhs.mode] >> 16);

        // The 10 is the difference between an 18-bit first byte and an 8-bit continuation byte;
        // ties return true.
        if (rhs.bytes > 0 && (this.bytes == 0 || this.bytes > rhs.bytes))
            t += 10;

        return t <= rhs.bits;
    }

    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", EncoderTables.modeNames[this.mode], this.bits, this.bytes);
    }
}
