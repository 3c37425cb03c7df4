/*
 * Keeps a map of Lottie image assets keyed by name, a folder prefix and a context taken from the
 * host view. recycleImages, under a class-wide lock, frees the bitmap of each asset that has one
 * and clears it from that asset.
 */
package app.lottie.assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {

    public String imagesFolder;
    public final Context context;
    public final Map<String, LottieImageAsset> images;

    public static final Object lock = new Object();

    public final void recycleImages() {
        synchronized(lock) {
            for (Map.Entry<String, LottieImageAsset> entry : this.images.entrySet()) {
                LottieImageAsset asset = entry.getValue();
                Bitmap bitmap = asset.getBitmap();
                // Each recycled bitmap is set to null on its asset, so a second call skips it
                // instead of recycling it again.
                if (bitmap != null) {
                    bitmap.recycle();
                    asset.setBitmap(null);
                }
            }
        }
    }

    public ImageAssetManager(Drawable.Callback callback, String imagesFolder, Map images) {
        this.imagesFolder = imagesFolder;
        // Make sure a non-empty folder ends with a slash.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            this.imagesFolder = imagesFolder.concat("/");
        }

        // Without a View there is no context; the passed map is dropped in favour of an empty one,
        // so recycleImages then has nothing to free.
        if (!(callback instanceof View)) {
            Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
            this.images = new HashMap<>();
            this.context = null;
        } else {
            this.context = ((View)callback).getContext();
            this.images = images;
        }
    }
}
