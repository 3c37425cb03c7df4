/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle). The real one resolves, but it opens
 * the device's cameras through a camera implementation (camera-camera2) and no camera runs on the JVM: this one binds
 * the use cases to the stand-in back camera (stubs.camera.BackCamera) while their lifecycle owner lives.
 * Only the members the app calls.
 */
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import stubs.camera.BackCamera;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void unbindAll() {
        BackCamera.unbindAll();
    }

    /** The device has a back camera only; the real call also returns the bound camera's controls, which it has none of. */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Integer lensFacing = selector.getLensFacing();
        if (lensFacing != null && lensFacing != CameraSelector.LENS_FACING_BACK) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        BackCamera.bind(owner, useCases);
    }
}
