package app.barcode;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.ExecutorService;

/**
 * The QR-code screen's camera: what BarcodeScanTask binds (the preview into previewView, the analysis
 * reporting to listener) to lifecycleOwner, with the executor the analysis runs on.
 */
public final class CameraController {
    public static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};
    public final LifecycleOwner lifecycleOwner;
    public final Context context;
    public final BarcodeResultListener listener;
    public final PreviewView previewView;
    public ExecutorService cameraExecutor;

    public CameraController(LifecycleOwner lifecycleOwner, Context context, BarcodeResultListener listener, PreviewView previewView) {
        this.lifecycleOwner = lifecycleOwner;
        this.context = context;
        this.listener = listener;
        this.previewView = previewView;
    }
}
