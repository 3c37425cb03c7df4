package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

/** Second-type round table (its section starts where the 1B tables end): a byte to 4 bytes. */
public class Lut2Entry extends LutEntry {

    public Lut2Entry(int index) {
        super(index);
    }

    @Override
    long sectionStart() {
        return AesCipher.lut1BLimit;
    }

    @Override
    int rowSize() {
        return 4;
    }
}
