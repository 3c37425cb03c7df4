package app.barcode;

import androidx.camera.core.l_2;

import hk.Function1;

import kotlin.jvm.internal.Intrinsics;
import ik.Lambda;

import java.util.ArrayList;
import java.util.List;

import vj.Unit;

import w.z0_2;

import wj.k_2;

public final class BarcodeListConsumer extends Lambda implements Function1 {
    public final l_2 imageProxy;
    public final ImageAnalyzer listener;

    @java.lang.Override()
    public final Object invoke(Object p1) {
        List barcodes = (List) p1;
        // Only an empty result closes the image here; when barcodes are found the proxy stays open
        // and only the listener is notified.
        if (barcodes.isEmpty()) {
            imageProxy.close();
        } else {
            BarcodeResultListener resultListener = listener.resultListener;
            Iterable iterable = (Iterable) barcodes;
            ArrayList barcodeValues = new ArrayList<>(k_2.c0(iterable));
            for (ke.a_2 barcode : (Iterable<ke.a_2>) iterable) {
                // Values are collected in scan order, one per barcode.
                String value = barcode.a.b();
                Intrinsics.checkNotNull(value);
                barcodeValues.add(value);
            }
            resultListener.onBarcodesScanned(barcodeValues);
        }
        return Unit.INSTANCE;
    }

    public BarcodeListConsumer(z0_2 imageProxy, ImageAnalyzer listener) {
        super(1);
        this.imageProxy = imageProxy;
        this.listener = listener;
    }
}
