package com.ta.android.diagtool.utils;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stacks grouped by their key. The counters only feed parity checks that guard deliberately failing branches.
 */
class StackMap extends HashMap<String, List<DiagtoolStack>> {

    private static int secondaryCounter;

    private static int primaryCounter = 1;

    private static int shiftOffset = 137;

    public StackMap() {
    }

    // Shifts each char, then optionally rotates and reverses the result.
    private static String decode(int length, int rotation, boolean reverse, int shift, String source) {
        int i = primaryCounter + 99;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            int failure = 25 / 0;
        }
        char[] sourceChars = source != null ? source.toCharArray() : null;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int step = secondaryCounter + 67;
            primaryCounter = step % 128;
            if (step % 2 == 0) {
                result[index] = (char) ((char) (shift - sourceChars[index]) - shiftOffset);
                index += 87;
                continue;
            }
            result[index] = (char) ((char) (sourceChars[index] + shift) - shiftOffset);
            index++;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int j = 0; j < length; j++) {
                int step = secondaryCounter + 41;
                primaryCounter = step % 128;
                reversed[j] = result[length - j - 1];
            }
            int step = secondaryCounter + 3;
            primaryCounter = step % 128;
            result = reversed;
        }
        return new String(result);
    }

    // A key has three parts; the third tells whether the stack is finished.
    private boolean isFinishedKey(String key) {
        int length = 3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int rotation = -TextUtils.lastIndexOf("", '0');
        float maxVolume = AudioTrack.getMaxVolume();
        int shift = 240 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        boolean finished = false;
        String[] parts = key.split(decode(length, rotation, false, shift, "").intern());
        if (parts.length == 3) {
            int i = secondaryCounter + 99;
            primaryCounter = i % 128;
            finished = Boolean.parseBoolean(parts[2]);
            int i2 = primaryCounter + 25;
            secondaryCounter = i2 % 128;
        }
        return finished;
    }

    public void putAllEntries(HashMap<String, List<DiagtoolStack>> stacksByIdentifier) {
        Iterator<Map.Entry<String, List<DiagtoolStack>>> iterator = stacksByIdentifier.entrySet().iterator();
        int i = secondaryCounter + 67;
        primaryCounter = i % 128;
        while (iterator.hasNext()) {
            int step = secondaryCounter + 19;
            primaryCounter = step % 128;
            Map.Entry<String, List<DiagtoolStack>> entry = iterator.next();
            put(entry.getKey(), entry.getValue());
            if (step % 2 == 0) {
                int failure = 44 / 0;
            }
        }
    }

    public void removeDisabledEntries() {
        Iterator<Map.Entry<String, List<DiagtoolStack>>> iterator = entrySet().iterator();
        int i = secondaryCounter + 93;
        primaryCounter = i % 128;
        while (iterator.hasNext()) {
            int step = secondaryCounter + 47;
            primaryCounter = step % 128;
            boolean finished = isFinishedKey(iterator.next().getKey());
            if (step % 2 == 0) {
                int failure = 58 / 0;
            }
            if (finished) {
                iterator.remove();
            }
        }
        int i2 = primaryCounter + 67;
        secondaryCounter = i2 % 128;
    }
}
