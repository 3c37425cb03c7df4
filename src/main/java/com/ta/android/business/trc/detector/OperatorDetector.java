/*
 * Reads the SIM operator name through TelephonyManager and returns it. It falls back to decoded
 * default strings when the service is missing, when the name is null or empty, or when the lookup
 * throws. Every call records a Monitor event, which is marked failed with the exception message on
 * either exception path. decode shifts each char by shift minus offset, then can rotate the result
 * left and reverse it. It uses the static fields of ShiftCipherState as loop variables under that
 * class's lock.
 */
package com.ta.android.business.trc.detector;

import cipher.ShiftCipherState;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

public class OperatorDetector extends ADetector implements IDetector {

    private final Context context;
    /**
     * Subtracted from every decoded char, so changing it changes every string that decode
     * produces.
     */
    private static int offset = 71;
    private static int secondaryCounter;
    private static int primaryCounter = 1;

    // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
    private static String decode(int rotation, boolean reverse, int shift, String text, int length) {

        // Only the first length chars of text are read, so text must be at least that long.
        char[] enc = (text != null) ? text.toCharArray() : null;
        synchronized (ShiftCipherState.lock) {
            char[] dec = new char[length];
            // Example: with shift 175 and offset 71, each char grows by 104, wrapping within the
            // 16-bit char range.
            for (ShiftCipherState.first = 0; ShiftCipherState.first < length; ShiftCipherState.first++) {
                ShiftCipherState.second = enc[ShiftCipherState.first];
                dec[ShiftCipherState.first] = (char) (ShiftCipherState.second + shift);
                dec[ShiftCipherState.first] -= offset;
            }

            // Rotates left by rotation places, which must not exceed length. With length 5 and
            // rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                ShiftCipherState.third = rotation;
                char[] tmp = new char[length];
                System.arraycopy(dec, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, dec, length - ShiftCipherState.third, ShiftCipherState.third);
                System.arraycopy(tmp, ShiftCipherState.third, dec, 0, length - ShiftCipherState.third);
            }

            // Reversal runs after rotation; doing the two steps in the other order would give a
            // different string.
            if (reverse) {
                char[] tmp = new char[length];
                for (ShiftCipherState.first = 0; ShiftCipherState.first < length; ShiftCipherState.first++) {
                    tmp[ShiftCipherState.first] = dec[length - ShiftCipherState.first - 1];
                }
                dec = tmp;
            }

            return new String(dec);
        }
    }

    public OperatorDetector(Context context) {
        this.context = context;
    }

    @Override
    public String getValue() {
        MonitorEvent event;
        // Created before any lookup, so that both catch blocks can attach the exception message
        // and mark the event failed.
        event = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.OPERATOR_DETECTOR, false);
        // The default kept when the service is null or the operator name is null or empty.
        String operator = decode(5 - View.MeasureSpec.makeMeasureSpec( 0, 0), false, 175 + (ViewConfiguration.getKeyRepeatDelay() >> 16), "", 5 - ExpandableListView.getPackedPositionGroup(0L))
                .intern();

        try {
            TelephonyManager tf = (TelephonyManager) context.getSystemService(decode(-ImageFormat.getBitsPerPixel(0), false, 177 - TextUtils.lastIndexOf("", '0', 0), "", 4 - TextUtils.lastIndexOf("", '0'))
                    .intern());
            if (tf != null) {
                int counter = secondaryCounter + 93;
                primaryCounter = counter % 128;
                String temp;
                if (counter % 2 != 0) {
                    temp = tf.getSimOperatorName();
                } else {
                    temp = tf.getSimOperatorName();
                    int trap = 64 / 0;
                }

                // A null or empty name leaves the default in operator.
                if (temp != null && (!temp.isEmpty())) {
                    int nextCounter = secondaryCounter + 99;
                    primaryCounter = nextCounter % 128;
                    if (nextCounter % 2 == 0) {
                        throw null;
                    }
                    operator = temp;
                }
            }

        } catch(SecurityException e){
            // Reached when the telephony lookup is denied. This clause has to come before the
            // Exception clause, since Java rejects a catch of a subclass placed after a catch of
            // its superclass.
            event.appendMessage(e.getMessage());
            event.fail();
            long uptimeMillis = SystemClock.uptimeMillis();
            // The nested conditional is the sign of the uptime, so once uptime is positive the
            // shift is 175.
            operator = decode(5 - (android.os.Process.myTid() >> 22), false,
                    176 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), "",
                    4 - TextUtils.lastIndexOf("", '0')).intern();
        }catch (Exception e) {
            event.appendMessage(e.getMessage());
            event.fail();
            // Any other exception gets the same event handling, but its own fallback string.
            operator = decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5, false,
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 175, "",
                    4 - TextUtils.indexOf("", '0', 0)).intern();
        }
        int finalCounter = primaryCounter + 63;
        secondaryCounter = finalCounter % 128;
        if (finalCounter % 2 != 0) {
            int trap = 24 / 0;
        }

        return operator;
    }



}
