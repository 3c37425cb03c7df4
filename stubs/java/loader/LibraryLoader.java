package loader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the SDK's native library loader. The native library is not part of this build: load
 * finds nothing to load and the SDK goes on with the Java stand-ins of the library's classes.
 */
public final class LibraryLoader {

    private static final String TAG = "LibraryLoader";

    public final int attempts;

    public LibraryLoader(int attempts) {
        this.attempts = attempts;
    }

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }

    public void load(Context context) {
        log("No native library in this build, %s not loaded", "bw-api-client-android");
    }
}
