/*
 * Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit barcode scanning). ML Kit's detector does not
 * run on the JVM (see BarcodeScanning); only the members the app calls.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
    /** The codes found in the image (an empty list when there is none), as a task that completes off the caller's thread. */
    Task<List<Barcode>> process(InputImage image);
}
