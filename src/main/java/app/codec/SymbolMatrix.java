/*
 * Keeps one kind-0 DataBlock per layer and expands them into a scaled byte grid. The constructor
 * sizes each block at 17 * (symbolAmount + 4) + 1 bytes and starts currentLayer at -1, so it must
 * be advanced before getCurrentBlock is called.
 */
package app.codec;

public final class SymbolMatrix {

    public final int width;

    public final int layerCount;

    public int currentLayer;

    public final DataBlock[] blocks;

    public final byte[][] toScaledBits(int widthScale, int heightScale) {
        byte[][] bits = new byte[this.layerCount * heightScale][this.width * widthScale];
        int scaledHeight = this.layerCount * heightScale;

        for (int layer = 0; layer < scaledHeight; ++layer) {
            // Rows are flipped so block 0 ends at the bottom: with layerCount 3 and heightScale 2,
            // rows 0 and 1 come from block 0 and land at 5 and 4.
            int bitIdx = scaledHeight - layer - 1;
            byte[] currentBits = this.blocks[layer / heightScale].bytes;
            byte[] scaledBits = new byte[currentBits.length * widthScale];

            for (int currentScaledBit = 0; currentScaledBit < scaledBits.length; ++currentScaledBit) {
                scaledBits[currentScaledBit] = currentBits[currentScaledBit / widthScale];
            }

            // Replaces the row allocated above, so each row is the block length times widthScale
            // rather than width * widthScale.
            bits[bitIdx] = scaledBits;
        }

        return bits;
    }

    public SymbolMatrix(final int layerAmount, final int symbolAmount) {
        this.blocks = new DataBlock[layerAmount];
        int index = 0;

        for (int length = blocks.length; index < length; ++index) {
            blocks[index] = new DataBlock(17 * (symbolAmount + 4) + 1);
        }

        this.width = 17 * symbolAmount;
        this.layerCount = layerAmount;
        this.currentLayer = -1;
    }

    public DataBlock getCurrentBlock() {
        return this.blocks[this.currentLayer];
    }
}
