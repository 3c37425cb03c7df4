package app.barcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import com.google.android.gms.internal.clearcut.a0_2;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.codec2.ImageFormatKind;
import app.codec2.ImageInfo;
import image.source.ImageSource;
import app.codec2.ImageStage;
import app.codec2.LayoutSnapshot;
import app.codec2.LogEventHolder;
import app.codec2.LogEventTask;
import app.codec2.LoggerRegistry;
import app.codec2.ProviderKey;
import app.codec2.UiUtils;

import camera.CameraFrame;

import common.LibraryVersions;
import common.Preconditions;

import detection.ImageDetector;

import executors.BackgroundExecutor;
import executors.ExecutorHolder;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import tasks.AsyncResult;
import tasks.ResultExecutors;

import vision.FrameImage;

/**
 * Camera frame analyzer that turns each frame into a FrameImage, logs how it was built, and passes
 * it to the detector.
 */
public final class ImageAnalyzer implements androidx.camera.core.e_2.a_2 {

    public final ImageDetector detector;
    public final BarcodeResultListener listener;

    public ImageAnalyzer(ImageDetector detector, BarcodeResultListener listener) {
        Intrinsics.checkParameterNotNull(listener, "listener");
        this.detector = detector;
        this.listener = listener;
    }

    @Override
    public void b(CameraFrame imageProxy) {

        // Logged for every frame, including frames skipped below.
        Timber.d("Analyzing");

        Image mediaImage = imageProxy.getImage();

        // A frame with no underlying image is dropped and nothing is detected.
        if (mediaImage == null) {
            return;
        }

        FrameImage inputImage;
        final int rotationDegrees = imageProxy.imageInfo.getRotationDegrees();
        int imageSize;
        // Timing covers decoding, rotation and the logger lookup, because the elapsed time is
        // taken after the synchronized block.
        long startTime = SystemClock.elapsedRealtime();

        boolean isValidRotation = rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270;
        // Only right angles are accepted. A value such as 45 is rejected before any pixel work.
        Preconditions.checkArgument("Invalid rotation. Only 0, 90, 180, 270 are supported currently.", isValidRotation);

        boolean isValidFormat = mediaImage.getFormat() == ImageFormat.JPEG || mediaImage.getFormat() == ImageFormat.YUV_420_888;
        Preconditions.checkArgument("Only JPEG and YUV_420_888 are supported now", isValidFormat);

        Image.Plane[] imagePlanes = mediaImage.getPlanes();

        if (mediaImage.getFormat() == ImageFormat.JPEG) {

            // For JPEG the logged size is the compressed byte count, not the pixel count.
            imageSize = mediaImage.getPlanes()[0].getBuffer().limit();

            Preconditions.checkArgument("Only JPEG is supported now", mediaImage.getFormat() == ImageFormat.JPEG);

            // JPEG input is decoded to a bitmap and rotated there
            Image.Plane[] jpegPlanes = mediaImage.getPlanes();
            // A JPEG frame must carry exactly one plane; any other count throws
            // IllegalArgumentException.
            if (jpegPlanes != null && jpegPlanes.length == 1) {
                ByteBuffer imageBuffer = jpegPlanes[0].getBuffer();
                // Rewind so the whole buffer is read from position 0 even if an earlier reader
                // moved it; remaining() then equals limit().
                imageBuffer.rewind();

                int jpegImageDataSize = imageBuffer.remaining();
                byte[] jpegImageData = new byte[jpegImageDataSize];
                imageBuffer.get(jpegImageData);

                Bitmap bitmapImage = BitmapFactory.decodeByteArray(jpegImageData, 0, jpegImageDataSize);

                int imageWidth;
                int imageHeight;
                imageHeight = bitmapImage.getHeight();
                imageWidth = bitmapImage.getWidth();

                Bitmap bitmap;
                if (rotationDegrees == 0) {
                    bitmap = Bitmap.createBitmap(bitmapImage, 0, 0, imageWidth, imageHeight);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate((float) rotationDegrees);
                    // Rotation is applied to the pixels here. For 90 or 270 degrees the result has
                    // width and height swapped.
                    bitmap = Bitmap.createBitmap(bitmapImage, 0, 0, imageWidth, imageHeight, matrix, true);
                }

                inputImage = new FrameImage(bitmap);

            } else {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }

        } else {
            // YUV planes are rewound so the detector reads each plane from its start.
            for (Image.Plane plane : imagePlanes) {
                if (plane.getBuffer() != null) {
                    plane.getBuffer().rewind();
                }
            }

            int imageWidth = mediaImage.getWidth();
            int imageHeight = mediaImage.getHeight();

            // Unlike JPEG, YUV pixels stay unrotated; the rotation travels as metadata.
            inputImage = new FrameImage(mediaImage, imageWidth, imageHeight, rotationDegrees);
            // In 4:2:0 YUV the chroma planes together hold half as many bytes as luma, so the
            // total is about 1.5x plane 0. For example, 307200 luma bytes give 460800.
            imageSize = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
        }

        // These are the media image's own dimensions. For a rotated JPEG they are the pre-rotation
        // width and height.
        int imageFormat = mediaImage.getFormat();
        int imageHeightFinal = mediaImage.getHeight();
        int imageWidth = mediaImage.getWidth();

        UiUtils logger;
        // Provider lookup is serialized across threads on the registry class lock.
        synchronized (LoggerRegistry.class) {

            byte missingProperties = 0;
            Boolean enableFirelog = true;
            missingProperties = (byte) (missingProperties | 1);
            missingProperties = (byte) (missingProperties | 2);

            if (missingProperties != 3) {
                StringBuilder sb = new StringBuilder();
                if ((missingProperties & 1) == 0) {
                    sb.append(" enableFirelog");
                }
                if ((missingProperties & 2) == 0) {
                    sb.append(" firelogEventType");
                }
                throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
            }

            logger = LoggerRegistry.getCachedProvider(new ProviderKey("vision-common", enableFirelog, 1));
        }

        long constructionTime = SystemClock.elapsedRealtime() - startTime;

        ImageStage INPUT_IMAGE_CONSTRUCTION = ImageStage.INPUT_IMAGE_CONSTRUCTION;

        logger.getClass();

        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap hashMap = logger.lastSent;
        // Throttle: this stage is logged on first use, then at most once per 30 seconds.
        if (hashMap.get(INPUT_IMAGE_CONSTRUCTION) == null ||
                (elapsedRealtime - ((Long) hashMap.get(INPUT_IMAGE_CONSTRUCTION)).longValue()) > TimeUnit.SECONDS.toMillis(30L)) {

            // The send time is recorded before the task is posted, so frames arriving meanwhile
            // are not logged again.
            hashMap.put(INPUT_IMAGE_CONSTRUCTION, Long.valueOf(elapsedRealtime));
            LayoutSnapshot layoutSnapshot = new LayoutSnapshot();

            ImageFormatKind imageFormatKind;
            // Raw ImageFormat constants mapped to logging kinds. JPEG has no case here and is
            // logged as UNKNOWN_FORMAT.
            switch (imageFormat) {
                case -1:
                    imageFormatKind = ImageFormatKind.BITMAP;
                    break;
                case 16:
                    imageFormatKind = ImageFormatKind.NV16;
                    break;
                case 17:
                    imageFormatKind = ImageFormatKind.NV21;
                    break;
                case 35:
                    imageFormatKind = ImageFormatKind.YUV_420_888;
                    break;
                case 842094169:
                    imageFormatKind = ImageFormatKind.YV12;
                    break;
                default:
                    imageFormatKind = ImageFormatKind.UNKNOWN_FORMAT;
                    break;
            }

            layoutSnapshot.settings = imageFormatKind;
            layoutSnapshot.location = ImageSource.ANDROID_MEDIA_IMAGE;
            // Masking clears the sign bit, so logged values are never negative. For example, -1
            // becomes 2147483647.
            layoutSnapshot.width = Integer.valueOf(imageSize & 0x7fffffff);
            layoutSnapshot.padding = Integer.valueOf(imageHeightFinal & 0x7fffffff);
            layoutSnapshot.height = Integer.valueOf(imageWidth & 0x7fffffff);
            layoutSnapshot.timestamp = Long.valueOf(constructionTime & 0x7fffffffffffffffL);
            layoutSnapshot.depth = Integer.valueOf(rotationDegrees & 0x7fffffff);

            ImageInfo imageInfo = new ImageInfo(layoutSnapshot);
            LogEventHolder logEventHolder = new LogEventHolder();
            logEventHolder.payload = imageInfo;

            a0_2 eventBuilder = new a0_2(logEventHolder);

            AsyncResult keyTask = logger.keyTask;
            // Uses the key task's result once it has succeeded; otherwise the version is looked up
            // by app name.
            String version = keyTask.isSuccessful() ? (String) keyTask.getResult() : LibraryVersions.INSTANCE.getVersion(logger.appName);

            Object sharedExecutor = ExecutorHolder.SHARED;
            BackgroundExecutor.INSTANCE.execute(new LogEventTask(logger, eventBuilder, INPUT_IMAGE_CONSTRUCTION, version));
        }

        // Detection is asynchronous. This method returns before results arrive, and both listeners
        // hold imageProxy to finish with the frame.
        AsyncResult objectTask = detector.process(inputImage);

        BarcodeListConsumer consumer =
                new BarcodeListConsumer(imageProxy, this);

        Result onSuccess = new Result(0, consumer);

        ConverterHolder errorListener = new ConverterHolder(imageProxy);

        objectTask.getClass();
        objectTask.addSuccessListener(ResultExecutors.DEFAULT, onSuccess);
        objectTask.addFailureListener(errorListener);
    }

    /**
     * No action is taken here.
     */
    @Override
    public void a() {

    }

}
