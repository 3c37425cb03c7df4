package com.alremex.bfi.common;

import app.cipher.StateHolderL;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.StringTokenizer;

public class AppNameUtils {

    private static int shiftKey = 78;
    private static int opIndex = 1;
    private static int lastValue = 0;

    /**
     * Splits the name on the decoded separator. With more than two parts, the result is rebuilt
     * from the first two parts around a decoded separator, in an order that depends on the
     * internal state; otherwise the name is returned unchanged.
     *
     * @param data name to rebuild
     * @return the rebuilt name
     */
    public static String getClientAppName(String data) {
        StringBuilder sb = new StringBuilder();

        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String[] tokens = data.split(decodeString(actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1), KeyEvent.keyCodeFromString("") + 123, "\u0000", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, true).intern());
        if (((tokens.length > 2) ? 1 : 0) != 0) {
            lastValue = (opIndex + 65) % 128;
            int n = (lastValue % 2 != 0) ? 1 : 0;

            if (!(n == 1)) {
                sb.append(tokens[0]);
                int rotation = (KeyEvent.getMaxKeyCode() >> 16) + 1;
                long nanos = SystemClock.elapsedRealtimeNanos();
                sb.append(decodeString(rotation, (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)) + 122, "\u0000", -MotionEvent.axisFromString(""), true).intern());
                sb.append(tokens[1]);
            } else {
                sb.append(tokens[1]);
                int rotation = 0 - KeyEvent.getMaxKeyCode() / 113;
                long nanos = SystemClock.elapsedRealtimeNanos();
                sb.append(decodeString(rotation, 79 << (nanos < 0L ? -1 : (nanos == 0L ? 0 : 1)), "\u0000", -MotionEvent.axisFromString(""), true).intern());
                sb.append(tokens[0]);
            }
            lastValue = (opIndex + 41) % 128;
        } else {
            sb.append(data);
        }

        return sb.toString();
    }

    private static String decodeString(int rotation, int offset, String source, int length, boolean reverse) {
        char[] sourceChars = (source == null ? null : source.toCharArray());
        synchronized (StateHolderL.lock) {
            char[] decrypt = new char[length];
            for (StateHolderL.first = 0; StateHolderL.first < length; StateHolderL.first++) {
                StateHolderL.second = sourceChars[StateHolderL.first];
                decrypt[StateHolderL.first] = (char) (StateHolderL.second + offset);
                decrypt[StateHolderL.first] -= shiftKey;
            }

            // rotate the decoded characters left by the given count
            if (rotation > 0) {
                StateHolderL.third = rotation;

                char[] shifted = new char[length];
                System.arraycopy(decrypt, 0, shifted, 0, length);

                System.arraycopy(shifted, 0, decrypt, length - StateHolderL.third, StateHolderL.third);
                System.arraycopy(shifted, StateHolderL.third, decrypt, 0,
                        length - StateHolderL.third);
            }

            if (reverse) {
                char[] reversed = new char[length];
                for (StateHolderL.first = 0; StateHolderL.first < length; StateHolderL.first++) {
                    reversed[StateHolderL.first] = decrypt[length - StateHolderL.first - 1];
                }
                decrypt = reversed;
            }
            return new String(decrypt);
        }
    }


    /**
     * Checks that the name splits into exactly two tokens on the decoded separator,
     * is at most 230 characters long and is written in upper case.
     *
     * @param appName name to check
     * @return true if the name is valid
     */
    public static boolean isValidAppName(String appName) {
        opIndex = (lastValue + 59) % 128;
        int n = (((appName == null) ? 42 : 99)) == 42 ? 0 : 1;

        if (n == 0) {
            opIndex = (lastValue + 15) % 128;
            return false;
        }
        StringTokenizer st = null;

        st = new StringTokenizer(appName, decodeString(1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 123 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "\u0000", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), true).intern());
        if (!((st.countTokens() == 2) ? false : true)) {
            lastValue = (opIndex + 63) % 128;

            if (appName.length() <= 230) {
                int n1 = (!appName.equals(appName.toUpperCase())) ? 1 : 0;

                if (n1 == 0) {
                    return true;
                }
            }
        }
        opIndex = (lastValue + 67) % 128;
        return false;
    }

}
