package com.ta.android.diagtool.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Device values used by the diagnostic tool.
 * The counters only feed parity checks that guard deliberately failing branches.
 */
public class DeviceInfo {

    private static int primaryCounter = 1;

    private static int secondaryCounter;

    private static char[] ALL_CHARS = {};

    private static long SECRET_KEY = 6335395861318118888L;

    // Hashes the secure setting; falls back to an encoded default when hashing fails.
    public static String decode() {
        int i = secondaryCounter + 37;
        primaryCounter = i % 128;
        String setting = getSecureSetting();
        String hashed;
        try {
            hashed = StackUtils.encode(StackUtils.digest(setting));
        } catch (Exception e) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            return decodeChars((char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
                    Color.argb(0, 0, 0, 0) + 10, 12 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
        }
        int i2 = secondaryCounter + 45;
        primaryCounter = i2 % 128;
        return hashed;
    }

    // Decodes a slice of ALL_CHARS with an index-dependent xor.
    private static String decodeChars(char key, int offset, int length) {
        int i = primaryCounter + 79;
        secondaryCounter = i % 128;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int step = secondaryCounter + 113;
            primaryCounter = step % 128;
            chars[index] = (char) (ALL_CHARS[offset + index] ^ index * SECRET_KEY ^ key);
        }
        return new String(chars);
    }

    public static String getOsVersion() {
        int i = primaryCounter + 111;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            String release = Build.VERSION.RELEASE;
            int i2 = primaryCounter + 75;
            secondaryCounter = i2 % 128;
            return release;
        }
        throw new NullPointerException();
    }

    public static String decodeLabel() {
        int i = primaryCounter + 101;
        secondaryCounter = i % 128;
        char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        int offset = 22 - Color.blue(0);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        String label = decodeChars(key, offset, 7 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern();
        int i2 = secondaryCounter + 23;
        primaryCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return label;
        }
        int failure = 79 / 0;
        return label;
    }

    private static String getSecureSetting() {
        int i = secondaryCounter + 75;
        primaryCounter = i % 128;
        String value;
        try {
            value = Settings.Secure.getString(StackUtils.getContext().getContentResolver(),
                    decodeChars((char) KeyEvent.getDeadChar(0, 0), ViewConfiguration.getMaximumFlingVelocity() >> 16,
                            9 - TextUtils.indexOf("", '0', 0, 0)).intern());
        } catch (Exception e) {
            value = decodeChars((char) View.resolveSize(0, 0), 10 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    -16777204 - Color.rgb(0, 0, 0)).intern();
        }
        int i2 = primaryCounter + 105;
        secondaryCounter = i2 % 128;
        return value;
    }
}
