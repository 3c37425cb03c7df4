package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

/** Third-type round table (its section starts where the 2nd-type tables end): a byte to 4 bytes. */
public class Lut3Entry extends LutEntry {

    public Lut3Entry(int index) {
        super(index);
    }

    @Override
    long sectionStart() {
        return AesCipher.lut2Limit;
    }

    @Override
    int rowSize() {
        return 4;
    }
}
