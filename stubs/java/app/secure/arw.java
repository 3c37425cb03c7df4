package app.secure;

/**
 * Stand-in for the panic part of the SDK's native library (the JNI class PanicReporter extends; the
 * library is not part of this build). It keeps the panic handler it is given; with no native checks
 * there is no panic to hand it, and it answers 0 (nothing to log).
 */
public class arw {

    public static volatile Object panicHandler;

    public static int zce(Object handler, int a, int b) {
        panicHandler = handler;
        return 0;
    }
}
