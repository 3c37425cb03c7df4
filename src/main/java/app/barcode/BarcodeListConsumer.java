/*
 * Handles a barcode detection result for one camera frame: an empty list only releases the frame,
 * while a non-empty list is turned into raw string values and handed to the result listener held
 * by the analyzer, after which the frame is released.
 */
package app.barcode;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.common.Barcode;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeListConsumer extends Lambda implements Function1 {
    public final ImageProxy imageProxy;
    public final ImageAnalyzer listener;

    @java.lang.Override()
    public final Object invoke(Object p1) {
        List barcodes = (List) p1;
        // The image is closed here in both cases; when barcodes are found the listener is notified
        // before the proxy is closed.
        if (barcodes.isEmpty()) {
            imageProxy.close();
        } else {
            BarcodeResultListener resultListener = listener.listener;
            Iterable iterable = barcodes;
            // For a List the capacity is its size; 10 is only used for iterables whose size is
            // unknown.
            ArrayList barcodeValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Barcode barcode : (Iterable<Barcode>) iterable) {
                String value = barcode.getRawValue();
                // A barcode without a raw value throws here, before the listener is called.
                Intrinsics.checkNotNull(value);
                barcodeValues.add(value);
            }
            resultListener.onBarcodesScanned(barcodeValues);
            imageProxy.close();
        }
        return Unit.INSTANCE;
    }

    public BarcodeListConsumer(ImageProxy imageProxy, ImageAnalyzer listener) {
        super(1);
        this.imageProxy = imageProxy;
        this.listener = listener;
    }
}
