/*
 * Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit barcode scanning). The real library resolves,
 * but its detector is a native Android library (no JVM build) reached through the library's internal classes, so the
 * scanner is stood in: it decodes the frame's luminance (a YUV_420_888 frame's Y plane, or a JPEG's pixels) with
 * ZXing, for the formats the options ask, on a background thread, as ML Kit's task does.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Executor DETECTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "barcode-detector");
        t.setDaemon(true);
        return t;
    });

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        if ((options.formats & Barcode.FORMAT_QR_CODE) != 0) formats.add(BarcodeFormat.QR_CODE);
        if ((options.formats & Barcode.FORMAT_AZTEC) != 0) formats.add(BarcodeFormat.AZTEC);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        return image -> Tasks.call(DETECTOR, () -> {
            MultiFormatReader reader = new MultiFormatReader();
            List<Barcode> found = new ArrayList<>();
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(luminance(image.getMediaImage()))), hints);
                found.add(new Barcode(result.getText(), result.getBarcodeFormat() == BarcodeFormat.AZTEC ? Barcode.FORMAT_AZTEC : Barcode.FORMAT_QR_CODE));
            } catch (NotFoundException none) {
                // no code in this frame: an empty list, as ML Kit answers
            }
            return found;
        });
    }

    private static LuminanceSource luminance(Image image) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer().duplicate();
        buffer.rewind();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        if (image.getFormat() == ImageFormat.JPEG) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        return new PlanarYUVLuminanceSource(data, plane.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
    }
}
