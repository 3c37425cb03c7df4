package app.barcode;

import android.util.Size;

import androidx.camera.core.impl.j1_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.impl.w0_2;
import androidx.camera.core.n_2;
import androidx.camera.core.r_2;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import w.b0_2;
import w.p_2;

/**
 * Sets up a back-camera preview plus barcode image analysis and binds them to the owner's
 * lifecycle owner.
 */
public final class BarcodeScanTask implements java.lang.Runnable {
    public final lb.a_2 cameraProviderFuture;
    public final BarcodeCamera owner;
    public final ie.a_2 scanner;

    @java.lang.Override()
    public final void run() {
        try {
            Future future = cameraProviderFuture;
            BarcodeCamera camera = owner;
            ie.a_2 barcodeScanner = scanner;
            Intrinsics.checkNotNullParameter(future, "$cameraProviderFuture");
            Intrinsics.checkNotNullParameter(camera, "this$0");
            Intrinsics.checkNotNullParameter(barcodeScanner, "$scanner");
            // Blocks until the provider future completes; its checked exceptions are rethrown
            // through sneakyThrow.
            androidx.camera.lifecycle.e_2 cameraProvider = (androidx.camera.lifecycle.e_2) future.get();
            n_2 preview = new n_2.b_2().c();
            preview.z(camera.previewView.getSurfaceProvider());
            androidx.camera.core.e_2.c_2 analysisBuilder = new androidx.camera.core.e_2.c_2();
            // Target resolution for analysis frames, 1600 by 1200.
            Size size = new Size(1600, 1200);
            androidx.camera.core.impl.b_2 resolutionOption = w0_2.m;
            analysisBuilder.a.C(resolutionOption, size);
            androidx.camera.core.impl.b_2 modeOption = r0_2.x;
            Integer mode = 0;
            analysisBuilder.a.C(modeOption, mode);
            androidx.camera.core.impl.b_2 aspectRatioOption = w0_2.j;
            j1_2 options = analysisBuilder.a;
            Object resolution = null;
            Object aspectRatio = null;
            // Reading an option that is not set throws IllegalArgumentException, which is taken to
            // mean absent.
            try {
                aspectRatio = options.a(aspectRatioOption);
            } catch (IllegalArgumentException ignored) {}
            if (aspectRatio != null) {
                androidx.camera.core.impl.b_2 targetResolutionOption = w0_2.m;
                try {
                    resolution = options.a(targetResolutionOption);
                } catch (IllegalArgumentException ignored) {}
                // The resolution set above is always present, so this fires exactly when an aspect
                // ratio is also set.
                if (resolution != null) {
                    throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                }
            }
            androidx.camera.core.e_2 imageAnalysis = new androidx.camera.core.e_2(new r0_2(j1_2.y(analysisBuilder.a)));
            ExecutorService executor = camera.cameraExecutor;
            // Without an executor no analyzer is attached, but preview and analysis are still
            // bound.
            if (executor != null) {
                ImageAnalyzer analyzer = new ImageAnalyzer(barcodeScanner, camera.listener);
                synchronized (imageAnalysis.m) {
                    imageAnalysis.l.i(executor, new b0_2(analyzer));
                    // The state is set to ACTIVE only for the first analyzer; later ones just
                    // replace it.
                    if (imageAnalysis.n == null) {
                        imageAnalysis.c = r_2.c_2.ACTIVE;
                        imageAnalysis.l();
                    }
                    imageAnalysis.n = analyzer;
                }
            }
            p_2 cameraSelector = p_2.c;
            Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
            try {
                cameraProvider.b();
                cameraProvider.a(camera.lifecycleOwner, cameraSelector, preview, imageAnalysis);
            } catch (Exception e) {
                timber.log.Timber.Forest.e(e, "Use case binding failed");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public BarcodeScanTask(z.b_2 cameraProviderFuture, BarcodeCamera owner, BarcodeScannerImpl scanner) {
        super();
        this.cameraProviderFuture = cameraProviderFuture;
        this.owner = owner;
        this.scanner = scanner;
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves unchanged; the return
        // type lets callers write throw.
        throw (T) thrown;
    }
}
