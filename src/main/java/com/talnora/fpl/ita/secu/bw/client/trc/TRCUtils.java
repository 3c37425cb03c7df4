/*
 * Holds the status codes that IsolatedService returns, a settable string array, and an inner
 * listener that watches the proximity, accelerometer and magnetic-field sensors on its own handler
 * thread and forwards their events to NativeBridge. registerSensorListeners must run first;
 * onSensorChanged then marks each sensor type as reported and unregisters once every available
 * sensor has reported or BlackWhiteAPI is not initialised. Each step also advances counters in
 * BlackWhiteAPI and PanicReporter, kept within 0 to 127 by modulo 128.
 */
package com.talnora.fpl.ita.secu.bw.client.trc;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import app.secure.NativeBridge;

import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;

import blackwhite.wrapper.PanicReporter;


public class TRCUtils {

    /**
     * Starts equal to the NOT_COMPLETE value and changes only through setMres.
     */
    private static int mRes = 895657687;

    /**
     * IsolatedService returns NOT_DETECTED by default, DETECTED when more than one line match is
     * counted, and ERROR when its strings are missing or the file read fails.
     */
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_DETECTED = 488539032;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__DETECTED = 710019587;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR = 147190228;
    public static int BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_COMPLETE = 895657687;

    /**
     * The getter returns the same array reference the setter stored, not a copy.
     */
    public static String[] isolatedServiceStrings = null;

    public static String[] getIsolatedServiceStrings() {
        return isolatedServiceStrings;
    }

    public static void setIsolatedServiceStrings(String[] isolatedServiceStrings) {
        TRCUtils.isolatedServiceStrings = isolatedServiceStrings;
    }

    public static void setMres(int res) {
        mRes = res;
    }

    /**
     * Location listener that ignores all callbacks.
     */
    private static LocationListener mLocationListener = new LocationListener() {
        @Override
        public final void onLocationChanged(Location location) {
        }

        @Override
        public final void onProviderDisabled(String provider) {
        }

        @Override
        public final void onProviderEnabled(String provider) {
        }

        @Override
        public final void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Non-static with a private constructor, so instances are made only inside TRCUtils and need
     * an enclosing TRCUtils object.
     */
    public class DevicePositionSensor implements SensorEventListener {

        private SensorManager mSensorManager;
        private Sensor accelerometer;
        private Sensor magneticField;
        private Sensor mProximity;

        boolean accelerometerValueRetrieved = false;
        boolean magneticFieldValueRetrieved = false;
        boolean proximityValueRetrieved = false;

        private HandlerThread mSensorThread;
        private Handler mSensorHandler;

        private DevicePositionSensor() {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (!BlackWhiteAPI.isInitialized()) {
                unregisterListener();
                return;
            }
            // The flags come from earlier events, so the event that triggers unregistering is
            // still forwarded: with no proximity sensor, once both axis sensors have reported, the
            // next event unregisters and is then processed.
            if ((accelerometerValueRetrieved && magneticFieldValueRetrieved && proximityValueRetrieved) ||
                    (accelerometerValueRetrieved && magneticFieldValueRetrieved && (mProximity == null)) ||
                    (proximityValueRetrieved && accelerometer == null && magneticField == null)) {
                unregisterListener();
            }

            int sensorType = event.sensor.getType();

            try {
                // advance the shared sequence counters around the initialization check
                int seed = BlackWhiteAPI.flowCounter + 97;
                // Counters wrap at 128; with flowCounter 50, flowState becomes (50 + 97) % 128 =
                // 19. If ensureInitialized throws, the event is dropped.
                BlackWhiteAPI.flowState = seed % 128;
                BlackWhiteAPI.ensureInitialized();
                int state = BlackWhiteAPI.flowState + 117;
                BlackWhiteAPI.flowCounter = state % 128;
            } catch (Exception e) {
                return;
            }

            // Returns after a proximity event so it never reaches the axis branch.
            if (sensorType == Sensor.TYPE_PROXIMITY && mProximity != null) {
                int seed = PanicReporter.seedCounter + 63;
                PanicReporter.stateCounter = seed % 128;
                NativeBridge.reportSensorEvent(event, 1, 1L, 1, true);
                int next = PanicReporter.seedCounter + 103;
                PanicReporter.stateCounter = next % 128;
                proximityValueRetrieved = true;
                return;
            }
            // && binds tighter than ||, so accelerometer events always pass, while magnetic-field
            // events pass only when both axis sensors exist.
            if (sensorType == Sensor.TYPE_ACCELEROMETER
                    || sensorType == Sensor.TYPE_MAGNETIC_FIELD && magneticField != null && accelerometer != null) {
                int state = PanicReporter.stateCounter + 11;
                // Parity is taken before the modulo but is unchanged by it; with stateCounter 20,
                // state is 31, which is odd, so even is false and value is 0.
                PanicReporter.seedCounter = state % 128;
                // the extra arguments depend on the parity of the sequence counter
                boolean even = state % 2 == 0;
                long value = even ? 1L : 0L;
                NativeBridge.reportSensorAxes(event, even, value, 1, value, value, value, 1, 1, value, 1);
                if (sensorType == Sensor.TYPE_ACCELEROMETER) {
                    accelerometerValueRetrieved = true;
                } else {
                    magneticFieldValueRetrieved = true;
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        /**
         * Returns without starting a thread when no SensorManager is available or when neither the
         * accelerometer and magnetic-field pair nor a proximity sensor exists.
         */
        public void registerSensorListeners(Context context) {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            if (mSensorManager == null) {
                return;
            }

            mProximity = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

            magneticField = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (magneticField == null || accelerometer == null) {
                if (mProximity == null) {
                    return;
                }
            }

            mSensorThread = new HandlerThread("Sensor Thread", 5);
            mSensorThread.start();
            // Sensor callbacks run on this thread's looper instead of the caller's thread.
            mSensorHandler = new Handler(mSensorThread.getLooper());

            // The axis sensors are registered only as a pair, matching the stop check in
            // onSensorChanged.
            if (magneticField != null && accelerometer != null) {
                mSensorManager.registerListener(DevicePositionSensor.this, magneticField, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_NORMAL, mSensorHandler);
                mSensorManager.registerListener(DevicePositionSensor.this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_NORMAL, mSensorHandler);
            }
            if (mProximity != null) {
                mSensorManager.registerListener(DevicePositionSensor.this, mProximity, SensorManager.SENSOR_DELAY_NORMAL, mSensorHandler);
            }

        }

        private void unregisterListener() {
            // Does nothing when registration never started the thread.
            if (mSensorThread != null && mSensorManager != null) {
                mSensorThread.quitSafely();
                mSensorManager.unregisterListener(DevicePositionSensor.this);
            }
        }
    }
}
