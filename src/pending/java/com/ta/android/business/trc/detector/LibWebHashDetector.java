package com.ta.android.business.trc.detector;

import app.cipher.CharStateHolder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.camera.core.impl.h0_2;

import java.io.FileNotFoundException;
import java.io.IOException;

public class LibWebHashDetector extends ADetector implements IDetector {

    private static int primaryCounter = 1;
    private static int secondaryCounter;
    private static char[] alphabet = {};
    private static char gridWidth = '\u0005';

    // Decodes an obfuscated string with a grid cipher over character pairs; equal pairs are only shifted.
    private static String decode(int length, String text, byte shift) {
        char[] enc = (text != null) ? text.toCharArray() : null;
        String result;
        synchronized (CharStateHolder.lock) {
            char[] table = alphabet;
            char width = gridWidth;
            char[] dec = new char[length];
            if (length % 2 != 0) {
                length--;
                dec[length] = (char) (enc[length] - shift);
            }
            if (length > 1) {
                CharStateHolder.first = 0;
                while (CharStateHolder.first < length) {
                    CharStateHolder.left = enc[CharStateHolder.first];
                    CharStateHolder.right = enc[CharStateHolder.first + 1];

                    if (CharStateHolder.left == CharStateHolder.right) {
                        dec[CharStateHolder.first] = (char) (CharStateHolder.left - shift);
                        dec[CharStateHolder.first + 1] = (char) (CharStateHolder.right - shift);
                    } else {
                        CharStateHolder.leftRow = CharStateHolder.left / width;
                        CharStateHolder.leftColumn = CharStateHolder.left % width;
                        CharStateHolder.rightRow = CharStateHolder.right / width;
                        CharStateHolder.rightColumn = CharStateHolder.right % width;

                        if (CharStateHolder.leftColumn == CharStateHolder.rightColumn) {

                            CharStateHolder.leftRow = h0_2.a(CharStateHolder.leftRow, width, 1, width);
                            CharStateHolder.rightRow = h0_2.a(CharStateHolder.rightRow, width, 1, width);
                            int c = CharStateHolder.leftRow * width + CharStateHolder.leftColumn;
                            int b = CharStateHolder.rightRow * width + CharStateHolder.rightColumn;

                            dec[CharStateHolder.first] = table[c];
                            dec[CharStateHolder.first + 1] = table[b];
                        } else if (CharStateHolder.leftRow == CharStateHolder.rightRow) {

                            CharStateHolder.leftColumn = h0_2.a(CharStateHolder.leftColumn, width, 1, width);
                            CharStateHolder.rightColumn = h0_2.a(CharStateHolder.rightColumn, width, 1, width);
                            int c = CharStateHolder.leftRow * width + CharStateHolder.leftColumn;
                            int b = CharStateHolder.rightRow * width + CharStateHolder.rightColumn;

                            dec[CharStateHolder.first] = table[c];
                            dec[CharStateHolder.first + 1] = table[b];
                        } else {

                            int c = CharStateHolder.leftRow * width + CharStateHolder.rightColumn;
                            int b = CharStateHolder.rightRow * width + CharStateHolder.leftColumn;

                            dec[CharStateHolder.first] = table[c];
                            dec[CharStateHolder.first + 1] = table[b];
                        }
                    }
                    CharStateHolder.first += 2;
                }
            }
            result = new String(dec);
        }
        return result;
    }

    @Override
    public String getValue() {

        String f;
        primaryCounter = (secondaryCounter + 53) % 128;
        String primaryPath = decode((ViewConfiguration.getTapTimeout() >> 16) + 25, "",
                (byte) (14 - Gravity.getAbsoluteGravity(0, 0))).intern();
        String fallbackPath = decode(33 - Color.alpha(0), "",
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 70)).intern();

        try {
            f = hashB64(getFile(primaryPath));
        } catch (FileNotFoundException e) {
            try {
                f = hashB64(getFile(fallbackPath));
            } catch (IOException e2) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                f = decode(6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "",
                        (byte) (34 - View.MeasureSpec.getMode(0))).intern();
            }
        } catch (IOException e) {
            f = decode(Drawable.resolveOpacity(0, 0) + 5, "",
                    (byte) (33 - TextUtils.indexOf("", '0'))).intern();
        }
        secondaryCounter = (primaryCounter + 69) % 128;
        return f;
    }

}
