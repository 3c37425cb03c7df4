package bwl;

import java.util.HashMap;

/**
 * Stand-in for the secure-channel cipher part of the SDK's native library (the JNI class CipherSession
 * extends; the library is not part of this build). This build has no secure channel, so no cipher
 * context can be made: every call fails with UnsupportedOperationException.
 */
public class iqd {

    private static UnsupportedOperationException none() {
        return new UnsupportedOperationException("the native layer of this build has no secure channel cipher");
    }

    public static long fqs(HashMap<Integer, byte[]> parameters, Object a, long keyId, int b) {
        throw none();
    }

    public static boolean xrb(long handle, boolean a) {
        throw none();
    }

    public static boolean xuu(long handle, long a, boolean b, Object c) {
        throw none();
    }

    public static boolean xwh(long handle) {
        throw none();
    }

    public static byte[] cln(long handle, int a, Object b, Object c, long d, int e, boolean f, int g, boolean h) {
        throw none();
    }

    public static byte[] ast(long handle, byte[] data, Object a, long b, Object c, Object d, int e, Object f, long g,
            int h) {
        throw none();
    }

    public static byte[] dvu(long handle, byte[] data, long a, int b, boolean c, int d, long e, long f, long g,
            Object h) {
        throw none();
    }

    /** Releases a cipher context: there is none to release. */
    public static void fby(long handle, int a, long b) {
    }
}
