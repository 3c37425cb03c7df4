package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

/** Last round-key table (its section starts where the 1A tables end): a byte to 16 bytes. */
public class Lut1BEntry extends LutEntry {

    public Lut1BEntry(int index) {
        super(index);
    }

    @Override
    long sectionStart() {
        return AesCipher.lut1ALimit;
    }

    @Override
    int rowSize() {
        return 16;
    }
}
