/*
 * Exception that stores a Monitor.Method and builds its message from the caller's text, two
 * strings made by decodeString, and the method. buildMessage appends a decoded separator and the
 * method to a builder that starts from the text, then passes a second decoded string and that
 * builder to ErrorReporter.compose. decodeString transforms its input in two-char blocks; each
 * half-round is a method fetched through ReflectiveLookup and cached there, and another cached
 * method moves the index forward. getMethod, setMethod and decodeString all update the static
 * counters that every instance shares.
 */
package com.ta.android.business.exceptions;

import unnamed.StringPrefixHelper;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import reporting.ErrorReporter;

import com.runtime.strings.trustPinWithSessionKey;
import com.ta.android.monitoring.Monitor;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.ReflectiveLookup;

public class BusinessException extends Exception {
    private static int decodeCounter;
    private static int decodeState = 1;
    private static int bias;
    private static char maskLow = '\u8ff5';
    private static char maskMid = '\ua195';
    private static char maskHigh = '\u5fce';
    private static char maskSeed = '\ufa60';
    private static int lastState = 1;
    private Monitor.Method method;

    public BusinessException(String url, Monitor.Method method) {
        // buildMessage runs before this.method is assigned, so it takes the method as a parameter
        // instead of reading the field.
        super(buildMessage(url, method));
        this.method = method;
    }

    // Builds the message from the given text, a decoded separator and the method.
    private static String buildMessage(String url, Monitor.Method method) {
        StringBuilder builder = StringPrefixHelper.startWith(url);
        int separatorLength = ExpandableListView.getPackedPositionType(0L) + 5;
        String separator = decodeString("", separatorLength);
        // intern returns the canonical copy of the separator; append(Object) adds the method
        // through String.valueOf, so a null method appears as the text null.
        StringBuilder message = builder.append(separator.intern()).append(method);
        int prefixLength = -TextUtils.lastIndexOf("", '0', 0, 0);
        String prefix = decodeString("", prefixLength);
        // compose receives the second decoded string and the built message, and its result becomes
        // the exception message.
        return ErrorReporter.compose(prefix, message);
    }

    public Monitor.Method getMethod() {
        // bias is derived from lastState, and getters and setters each move one counter forward
        // from the other.
        int state = lastState;
        int next = state + 19;
        bias = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        Monitor.Method method = this.method;
        // After the read, bias becomes (lastState + 111) % 128; with the initial lastState of 1
        // that is 112.
        state += 111;
        bias = state % 128;
        return method;
    }

    public void setMethod(Monitor.Method method) {
        // The field is assigned on both branches, so the new method is stored before this call
        // returns or throws.
        int state = bias;
        int next = state + 57;
        lastState = next % 128;
        if (next % 2 == 0) {
            this.method = method;
            throw null;
        }
        this.method = method;
        state += 47;
        lastState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated literal two chars at a time; each round runs through a reflectively resolved method.
    private static String decodeString(String value, int length) {
        try {
            char[] value_char;
            if (value != null) {
                int step = decodeCounter + 61;
                decodeState = step % 128;
                if (step % 2 == 0) {
                    value_char = value.toCharArray();
                    int trap = 53 / 0;
                } else {
                    value_char = value.toCharArray();
                }
            } else {
                value_char = null;
            }
            trustPinWithSessionKey pos = new trustPinWithSessionKey();
            char[] value_char_ret = new char[value_char.length];
            pos.position = 0;
            char[] temp = new char[2];
            while (pos.position < value_char.length) {
                // The parity of decodeState + 3 chooses how a block is loaded: if odd, temp[1]
                // takes the current char, temp[0] takes the first char of the whole input, and
                // rounds start at 1, so only 15 run; if even, the pair at position is read and all
                // 16 rounds run. With decodeState 1 the step is 4, which takes the pair path.
                int step = decodeState + 3;
                decodeCounter = step % 128;
                int key_int = 58224;
                int j;
                if (step % 2 != 0) {
                    temp[1] = value_char[pos.position];
                    temp[0] = value_char[0];
                    j = 1;
                } else {
                    temp[0] = value_char[pos.position];
                    temp[1] = value_char[pos.position + 1];
                    j = 0;
                }
                try {
                    while (j < 16) {
                        decodeState = (decodeCounter + 9) % 128;
                        char second = temp[1];
                        char first = temp[0];
                        // The mixing and the key schedule match BlackAndWhiteException: key_int
                        // starts at 58224 and drops by 40503 per round, and + binds tighter than
                        // ^.
                        int mixed = first + key_int ^ (first << 4) + (char) (int) (maskSeed ^ 0x9354f4b493413655L);
                        HashMap cache = ReflectiveLookup.cache;
                        // BlackAndWhiteException uses the same cache key, so whichever class
                        // resolves it first fills the entry that both then reuse.
                        Object round = cache.get(-952764825);
                        if (round == null) {
                            int classFirst = ViewConfiguration.getLongPressTimeout() >> 16;
                            int classSecond = 22 - (ViewConfiguration.getEdgeSlop() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            round = ((Class) ReflectiveLookup.loadClass(classFirst, classSecond,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34584)))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            cache.put(-952764825, round);
                        }
                        temp[1] = (Character) ((Method) round).invoke(null, (int) second, mixed, first >>> 5, (int) maskMid);

                        char left = temp[0];
                        char right = temp[1];
                        int mixedBack = right + key_int ^ (right << 4) + (char) (int) (maskLow ^ 0x9354f4b493413655L);
                        round = cache.get(-952764825);
                        if (round == null) {
                            round = ((Class) ReflectiveLookup.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                                    22 - TextUtils.getTrimmedLength(""),
                                    (char) (34585 - Drawable.resolveOpacity(0, 0))))
                                    .getMethod("", int.class, int.class, int.class, int.class);
                            cache.put(-952764825, round);
                        }
                        // This half-round reads the temp[1] written just above, so the order of
                        // the two half-rounds matters.
                        temp[0] = (Character) ((Method) round).invoke(null, (int) left, mixedBack, right >>> 5, (int) maskHigh);
                        key_int -= 40503;
                        j++;
                    }
                    int index = pos.position;
                    value_char_ret[index] = temp[0];
                    // Writing position and position+1 mirrors the read, so the output is as long
                    // as the input.
                    value_char_ret[index + 1] = temp[1];
                    HashMap cache = ReflectiveLookup.cache;
                    Object advance = cache.get(-858721585);
                    if (advance == null) {
                        advance = ((Class) ReflectiveLookup.loadClass(TextUtils.indexOf("", ""),
                                22 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) (34585 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                                .getMethod("", Object.class, Object.class);
                        cache.put(-858721585, advance);
                    }
                    ((Method) advance).invoke(null, pos, pos);
                } catch (Throwable e) {
                    // The cause of a wrapped exception from the reflected call is rethrown; any
                    // other throwable passes through as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // length limits the result; a length greater than the array length throws
            // StringIndexOutOfBoundsException.
            return new String(value_char_ret, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so checked throwables escape without being declared.
        throw (T) thrown;
    }
}
