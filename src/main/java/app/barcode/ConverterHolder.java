/*
 * Releases a camera frame when its detection task fails, so the frame is closed on the failure
 * path too; the exception itself is only null-checked.
 */
package app.barcode;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class ConverterHolder implements OnFailureListener {
    /**
     * The camera frame whose detection this listens to.
     */
    public final java.lang.Object target;

    @java.lang.Override()
    public final void onFailure(java.lang.Exception it) {
        // A target that is not an ImageProxy fails this cast.
        ImageProxy imageProxy = (ImageProxy) this.target;
        Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
        Intrinsics.checkNotNullParameter(it, "it");
        imageProxy.close();
    }

    public ConverterHolder(java.lang.Object target) {
        this.target = target;
    }
}
