package gzm;

import android.content.Context;

/**
 * Stand-in for the core part of the SDK's native library (the JNI class BlackWhiteAPI extends; the
 * library is not part of this build). Initialising needs nothing; the checks are the ones of the
 * device-check stand-in (ozv.qzx); the library's secure data is not available: it gives no bytes.
 */
public class qcf {

    /** Initialises the library; true when complete. */
    public static boolean zyj(Context context, Object a, long b, Object c, long d, Object e, long f, Object g,
            int h) {
        return true;
    }

    /** Runs the device checks; true when they pass. */
    public static boolean cks(long a, int b, int c, boolean d, boolean e, Object f, long g, long h, int i) {
        return ozv.qzx.jtr(true, 1, 1L, 1, 1, null, 1, 1) == null;
    }

    /** The library's secure data: none in this stand-in. */
    public static byte[] esw(long a, int b, int c, long d) {
        return new byte[0];
    }

    /** Version of the native library: none for this stand-in. */
    public static String ver() {
        return "";
    }
}
