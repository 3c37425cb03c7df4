package app.barcode;

import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

/**
 * Camera frame analyzer that turns each frame into an InputImage and passes it to the detector.
 */
public final class ImageAnalyzer implements ImageAnalysis.Analyzer {

    public final BarcodeScanner detector;
    public final BarcodeResultListener listener;

    public ImageAnalyzer(BarcodeScanner detector, BarcodeResultListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.detector = detector;
        this.listener = listener;
    }

    @Override
    public void analyze(ImageProxy imageProxy) {

        // Logged for every frame, including frames skipped below.
        Timber.d("Analyzing");

        Image mediaImage = imageProxy.getImage();

        // A frame with no underlying image is dropped and nothing is detected.
        if (mediaImage == null) {
            return;
        }

        final int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        // Only right angles and JPEG or YUV_420_888 frames are accepted; the detector reads the
        // frame with its rotation.
        InputImage inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees);

        // Detection is asynchronous. This method returns before results arrive, and both listeners
        // hold imageProxy to finish with the frame.
        Task<List<Barcode>> objectTask = detector.process(inputImage);

        BarcodeListConsumer consumer =
                new BarcodeListConsumer(imageProxy, this);

        ConverterHolder errorListener = new ConverterHolder(imageProxy);

        objectTask.getClass();
        objectTask.addOnSuccessListener(consumer::invoke);
        objectTask.addOnFailureListener(errorListener);
    }

}
