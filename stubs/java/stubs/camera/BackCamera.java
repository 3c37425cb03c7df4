/*
 * Stand-in for the device's back camera, which CameraX opens through its camera implementation (camera-camera2): no
 * camera runs on the JVM. ProcessCameraProvider (stand-in) binds use cases to it while their lifecycle owner lives;
 * see(TEXT) puts a printed QR code of TEXT in front of it: ZXing draws the code into the luminance (Y) plane of one
 * YUV_420_888 frame, which goes to the analyzer the app set on each bound ImageAnalysis whose owner is started, on the
 * analyzer's executor, as CameraX's pipeline hands frames on (CameraX keeps the analyzer private: it is read by
 * reflection, camera-core 1.5). The preview gets no picture.
 */
package stubs.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class BackCamera {
    private static final Map<ImageAnalysis, LifecycleOwner> ANALYSES = new LinkedHashMap<>();

    private BackCamera() {
    }

    public static void bind(LifecycleOwner owner, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ANALYSES.put((ImageAnalysis) useCase, owner);
            }
        }
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner destroyed) {
                ANALYSES.values().removeIf(bound -> bound == destroyed);
            }
        });
    }

    public static void unbindAll() {
        ANALYSES.clear();
    }

    private static Object field(ImageAnalysis analysis, String name) throws ReflectiveOperationException {
        Field f = ImageAnalysis.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(analysis);
    }

    /** The camera sees a QR code of text: one frame to each analysis whose owner is started; false when none is. */
    public static boolean see(String text) throws WriterException, ReflectiveOperationException {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 320, 320);
        int width = code.getWidth(), height = code.getHeight();
        byte[] luma = new byte[width * height], chroma = new byte[width * height / 4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luma[y * width + x] = (byte) (code.get(x, y) ? 16 : 235);
            }
        }
        Arrays.fill(chroma, (byte) 128);
        boolean seen = false;
        for (Map.Entry<ImageAnalysis, LifecycleOwner> e : ANALYSES.entrySet()) {
            ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(e.getKey(), "mSubscribedAnalyzer");
            Executor executor = (Executor) field(e.getKey(), "mSubscribedAnalyzerExecutor");
            if (analyzer != null && e.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                Frame frame = new Frame(width, height, new Plane[] {
                        new Plane(luma, width, 1), new Plane(chroma, width / 2, 1), new Plane(chroma, width / 2, 1)});
                executor.execute(() -> analyzer.analyze(frame));
                seen = true;
            }
        }
        return seen;
    }

    /** One plane of a frame, as both the camera's image and CameraX's proxy show it. */
    static final class Plane extends Image.Plane implements ImageProxy.PlaneProxy {
        private final byte[] data;
        private final int rowStride, pixelStride;

        Plane(byte[] data, int rowStride, int pixelStride) {
            this.data = data;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return pixelStride;
        }

        @Override
        public ByteBuffer getBuffer() {
            return ByteBuffer.wrap(data).asReadOnlyBuffer();
        }
    }

    /** A YUV_420_888 frame: what CameraX's image reader hands the analysis. */
    static final class Frame implements ImageProxy {
        private final int width, height;
        private final Plane[] planes;
        private final long timestamp = System.nanoTime();
        private Rect cropRect;
        private final Image image = new Image() {
            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public long getTimestamp() {
                return timestamp;
            }

            @Override
            public int getTransform() {
                return 0;
            }

            @Override
            public int getScalingMode() {
                return 0;
            }

            @Override
            public Image.Plane[] getPlanes() {
                return planes;
            }

            @Override
            public void close() {
            }
        };

        Frame(int width, int height, Plane[] planes) {
            this.width = width;
            this.height = height;
            this.planes = planes;
            this.cropRect = new Rect(0, 0, width, height);
        }

        @Override
        public void close() {
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, width, height) : rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public ImageProxy.PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public ImageInfo getImageInfo() {
            return ImmutableImageInfo.create(TagBundle.emptyBundle(), timestamp, 0, new Matrix(), 0);
        }

        @Override
        public Image getImage() {
            return image;
        }
    }
}
