/*
 * Builds log text from decoded fragments and offers a trace entry point that, as shown, only
 * advances a call counter. format joins a decoded prefix, the first argument, a second decoded
 * fragment and the second argument. decodeText undoes sixteen rounds on each pair of chars using
 * the four static keys, and both format and trace write savedState from state.
 */
package com.ta.android.monitoring;

import app.cipher.StateHolderD;

import android.view.View;
import android.view.ViewConfiguration;

import unnamed.StringBuilderHelper;

/**
 * A simple log class whose tracing is disabled.
 */
public class Log {
    private static final String TAG = "";
    private static final boolean LOGS_ENABLED = false;
    private static int state;
    /**
     * Keys for decodeText: mixKey and xorKey mix into the second char of each pair, and shiftKey
     * and addKey into the first.
     */
    private static char xorKey = 38300;
    private static char shiftKey = 7104;
    private static char addKey = 11226;
    private static char mixKey = 54557;
    private static int savedState = 1;

    private static String format(String str, String str2) {
        StringBuilder builder = new StringBuilder().append(decodeText("", View.getDefaultSize(0, 0) + 1).intern())
                .append(str);
        String result = StringBuilderHelper.appendAndBuild(decodeText("", (ViewConfiguration.getTapTimeout() >> 16) + 2),
                builder, str2);
        // savedState keeps i modulo 128; with state 0, i is 115, which is odd, so the built string
        // is returned at the end.
        int i = state + 115;
        savedState = i % 128;
        if (i % 2 == 0) {
            try {
                int i1 = 45 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public static void trace(String str, String str2) {
        // Tracing is disabled: only the call counter is updated.
        int i = state + 79;
        savedState = i % 128;
        int i2 = i % 2;
    }

    private static String decodeText(String text, int size) {
        char[] chars = text != null ? text.toCharArray() : null;
        // The loop index is the shared StateHolderD.value, so the whole decode holds
        // StateHolderD.lock; text must be non-null and of even length.
        synchronized (StateHolderD.lock) {
            char[] output = new char[chars.length];
            StateHolderD.value = 0;
            char[] block = new char[2];
            while (StateHolderD.value < chars.length) {
                block[0] = chars[StateHolderD.value];
                block[1] = chars[StateHolderD.value + 1];
                // sum is an int that starts at 58224 and falls by 40503 each round; each char
                // keeps only the low 16 bits of its expression.
                int sum = 58224;
                for (int i2 = 0; i2 < 16; i2++) {
                    block[1] = (char) (block[1] - (block[0] + sum ^ ((block[0] << 4) + mixKey ^ (block[0] >>> 5) + xorKey)));
                    block[0] = (char) (block[0] - (block[1] + sum ^ (block[1] << 4) + shiftKey ^ (block[1] >>> 5) + addKey));
                    sum += -40503;
                }
                output[StateHolderD.value] = block[0];
                output[StateHolderD.value + 1] = block[1];
                StateHolderD.value += 2;
            }
            return new String(output, 0, size);
        }
    }

}
