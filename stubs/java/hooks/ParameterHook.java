package hooks;

import java.util.HashMap;

/**
 * Stand-in for the secure-channel part of the SDK's native library (not part of this build), which
 * receives the channel parameters once built. Nothing takes them in this build.
 */
public final class ParameterHook {

    private ParameterHook() {
    }

    public static void onParametersBuilt(HashMap<Integer, byte[]> parameters, Object a, long b, Object c, long d,
            long e, Object f, long g, long h, long i, Object j) {
    }
}
