/*
 * Sets up the camera once the provider future completes. It blocks on the future and builds a
 * preview drawn into the owner's preview view. It also builds an image analysis use case and
 * attaches a barcode analyzer when the owner has an executor. It then rebinds both use cases to
 * the back camera under the owner's lifecycle.
 */
package app.barcode;

import android.util.Size;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class BarcodeScanTask implements java.lang.Runnable {
    public final Future cameraProviderFuture;
    public final CameraController owner;
    public final BarcodeScanner scanner;

    @java.lang.Override()
    public final void run() {
        try {
            Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(scanner, "$scanner");
            // get() blocks until the provider is ready; its checked failures reach the outer catch
            // and are rethrown unchanged.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraProviderFuture.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(owner.previewView.getSurfaceProvider());
            ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder();
            Size size = new Size(1600, 1200);
            analysisBuilder.setTargetResolution(size);
            // Keeping only the latest frame drops frames that arrive while the analyzer is still
            // busy, instead of queuing them.
            analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
            ImageAnalysis imageAnalysis = analysisBuilder.build();
            ExecutorService executor = owner.cameraExecutor;
            // With no executor the analysis use case is still bound, just without an analyzer, so
            // only the preview runs.
            if (executor != null) {
                ImageAnalyzer analyzer = new ImageAnalyzer(scanner, owner.listener);
                imageAnalysis.setAnalyzer(executor, analyzer);
            }
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
            try {
                // Unbinding everything first keeps use cases from an earlier run out of this
                // binding; a failure in either call is logged and swallowed, which can leave the
                // camera unbound.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(owner.lifecycleOwner, cameraSelector, preview, imageAnalysis);
            } catch (Exception e) {
                timber.log.Timber.Forest.e(e, "Use case binding failed");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BarcodeScanTask(Future cameraProviderFuture, CameraController owner, BarcodeScanner scanner) {
        super();
        this.cameraProviderFuture = cameraProviderFuture;
        this.owner = owner;
        this.scanner = scanner;
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
