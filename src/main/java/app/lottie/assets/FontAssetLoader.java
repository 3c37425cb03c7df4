/*
 * Sets up state for loading font files: an empty pair helper, a fixed .ttf extension, two empty
 * maps, and an asset manager taken from the callback's view context. When the callback is not a
 * View, a warning is logged and the asset manager is left null, so any use of assets must allow
 * for null.
 */
package app.lottie.assets;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.airbnb.lottie.model.MutablePair;

import java.util.HashMap;

public final class FontAssetLoader {
    public final MutablePair<String> helper;

    public final String fontExtension;
    public final AssetManager assets;
    public final HashMap fontFamilies;
    public final HashMap fontCache;

    public FontAssetLoader(Drawable.Callback callback) {
        this.helper = new MutablePair<>();
        this.fontExtension = ".ttf";
        this.fontFamilies = new HashMap();
        this.fontCache = new HashMap();
        AssetManager assets = null;
        if (!(callback instanceof View)) {
            Log.w("LOTTIE", "LottieDrawable must be inside of a view for images to work.");
        } else {
            Context context = ((View)callback).getContext();
            assets = context.getAssets();
        }

        this.assets = assets;
    }
}
