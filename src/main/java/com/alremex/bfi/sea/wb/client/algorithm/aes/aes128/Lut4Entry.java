package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

/** 8-bit combining table (its section starts where the 3rd-type tables end): two nibbles to one. */
public class Lut4Entry extends LutEntry {

    public Lut4Entry(int index) {
        super(index);
    }

    @Override
    long sectionStart() {
        return AesCipher.lut3Limit;
    }

    @Override
    int rowSize() {
        return 1;
    }
}
