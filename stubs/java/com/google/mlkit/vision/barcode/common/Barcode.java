/*
 * Stand-in for com.google.mlkit.vision.barcode.common.Barcode (ML Kit barcode scanning): one code the scanner read.
 * ML Kit's detector does not run on the JVM (see BarcodeScanning); only the members the app calls.
 */
package com.google.mlkit.vision.barcode.common;

public final class Barcode {
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_AZTEC = 4096;

    private final String rawValue;
    private final int format;

    public Barcode(String rawValue, int format) {
        this.rawValue = rawValue;
        this.format = format;
    }

    /** The text the code holds, as encoded. */
    public String getRawValue() {
        return rawValue;
    }

    public int getFormat() {
        return format;
    }
}
