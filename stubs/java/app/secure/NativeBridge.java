package app.secure;

import android.hardware.SensorEvent;

/**
 * Stand-in for the sensor part of the SDK's native library (not part of this build), which takes the
 * device position readings for its own checks. Nothing reads them in this build: they are dropped.
 */
public final class NativeBridge {

    private NativeBridge() {
    }

    public static void reportSensorEvent(SensorEvent event, int a, long b, int c, boolean d) {
    }

    public static void reportSensorAxes(SensorEvent event, boolean even, long a, int b, long c, long d, long e,
            int f, int g, long h, int i) {
    }
}
