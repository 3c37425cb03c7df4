package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

/** First round-key table (the first section of the LUT file): a byte of the input to 16 bytes. */
public class Lut1AEntry extends LutEntry {

    public Lut1AEntry(int index) {
        super(index);
    }

    @Override
    long sectionStart() {
        return 0;
    }

    @Override
    int rowSize() {
        return 16;
    }
}
