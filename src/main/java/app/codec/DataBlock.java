/*
 * Holds a byte array with an offset and a kind: kind 0 owns a freshly zeroed array, as
 * SymbolMatrix layers use, and kind 1 wraps a caller's array starting at offset. Only kind 1 gets
 * a readable toString, built from a count byte and the two-byte entries after it.
 */
package app.codec;

public final class DataBlock {

    public final int kind;

    public final byte[] bytes;

    public int offset;

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                int byteCount = this.offset;
                // The byte at offset is the entry count and entry i keeps its mode at offset + 2i
                // + 1, so bytes 2, 0, x, 3, 7 give "[7"; a negative count makes the StringBuffer
                // constructor throw.
                byte byteAmount = this.bytes[byteCount];
                StringBuffer buffer = new StringBuffer(byteAmount * 2);

                for (int index = 0; index < byteAmount; ++index) {
                    int charFlagOffset = byteCount + 2 * index;
                    byte mode = this.bytes[charFlagOffset + 1];
                    char modeOut;
                    switch (mode) {
                        case 0:
                            modeOut = '[';
                            break;
                        case 1:
                            modeOut = '.';
                            break;
                        case 2:
                            modeOut = '*';
                            break;
                        case 3:
                            // The following byte is appended as its numeric value.
                            byte modeFlag = this.bytes[charFlagOffset + 2];
                            buffer.append(modeFlag);
                            continue;
                        default:
                            modeOut = '_';
                    }

                    buffer.append(modeOut);
                }

                return buffer.toString();
            default:
                return super.toString();
        }
    }

    public DataBlock( final int byteAmount) {
        this.kind = 0;
        this.bytes = new byte[byteAmount];
        this.offset = 0;
    }

    public DataBlock(final int offsetIn, byte[] bytesIn) {
        this.kind = 1;
        this.bytes = bytesIn;
        this.offset = offsetIn;
    }
}
