package rqz;

/**
 * Stand-in for a registration entry of the SDK's native library (not part of this build): the library
 * is told which exception class to throw for the confidential data pool; this stand-in throws none.
 */
public final class bnd {

    private bnd() {
    }

    public static void qsg(Class exceptionClass, boolean a, Object b, long c, int d, long e, Object f, boolean g,
            Object h, long i, int j) {
    }
}
