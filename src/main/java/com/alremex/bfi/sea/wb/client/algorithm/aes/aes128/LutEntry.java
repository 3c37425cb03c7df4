package com.alremex.bfi.sea.wb.client.algorithm.aes.aes128;

import com.alremex.bfi.sea.wb.client.MissingParameterException;
import com.alremex.bfi.sea.wb.client.WBIOException;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One lookup table of the white-box cipher, read from the LUT file: the tables of one kind follow
 * each other in their section of the file, each one holding 256 rows (one per input byte) of
 * {@code rowSize} bytes.
 */
abstract class LutEntry {

    private final int index;

    LutEntry(int index) {
        this.index = index;
    }

    /** Offset in the LUT file of the first table of this kind. */
    abstract long sectionStart();

    /** Bytes of one row of the table. */
    abstract int rowSize();

    /**
     * Looks the input up in this table.
     *
     * @param reader the opened LUT file
     * @param input  the input byte (row index)
     * @return the row
     * @throws MissingParameterException when no LUT file is open
     */
    public byte[] evaluate(RandomAccessFile reader, byte input) throws MissingParameterException {
        if (reader == null) {
            throw new MissingParameterException("LUT file not opened");
        }
        int rowSize = rowSize();
        byte[] row = new byte[rowSize];
        try {
            reader.seek(sectionStart() + ((long) index * 256 + (input & 0xFF)) * rowSize);
            reader.readFully(row);
        } catch (IOException e) {
            throw new WBIOException(e.getMessage());
        }
        return row;
    }
}
