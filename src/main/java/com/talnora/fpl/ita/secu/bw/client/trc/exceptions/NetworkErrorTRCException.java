/*
 * Builds this exception's message by passing a string from decodeString, along with the caller's
 * text and a new StringBuilder, to StringDecoder.decode. decodeMessage derives a key char, a start
 * offset and a count from platform calls, then asks decodeString for that many characters of
 * charTable. decodeString makes two passes driven by an IndexCursor, and each step picks a branch
 * from the parity of a counter shared between stateA and stateB. The first pass maps each table
 * char through one reflected method. It then combines the result with the cursor position, seed
 * and key char through a second reflected method. The second pass narrows the results to chars.
 * Reflected methods are cached by integer key, and failures are unwrapped and rethrown unchecked.
 */
package com.talnora.fpl.ita.secu.bw.client.trc.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.IndexCursor;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class NetworkErrorTRCException extends TRCException {

    private static int stateA;
    private static int stateB = 1;
    /**
     * Source characters for decodeString, which reads them starting at the given offset.
     */
    private static char[] charTable = {};
    /**
     * Passed as-is to the reflected combining method for every character, together with the
     * position and key char.
     */
    private static long seed = -2296480068666147997L;

    /**
     * Decodes count characters of the table starting at offset through reflectively resolved
     * helpers and stores the text in result[0].
     */
    private static void decodeString(char keyChar, int offset, int count, Object[] result) {
        try {
            IndexCursor cursor = new IndexCursor();
            // One long per requested character, filled by the first pass and narrowed to chars by
            // the second.
            long[] values = new long[count];
            // The loops read cursor.position on every turn, so their progress depends on the
            // advance helper invoked with the cursor.
            cursor.position = 0;
            Throwable failure;
            while (true) {
                int index = cursor.position;
                // Once count entries are filled, the first pass ends and the second starts over at
                // position 0.
                if (index >= count) {
                    char[] chars = new char[count];
                    cursor.position = 0;
                    while (true) {
                        int outIndex = cursor.position;
                        if (outIndex >= count) {
                            // result[0] is set only after every char is produced; failures leave
                            // it untouched and propagate.
                            result[0] = new String(chars);
                            return;
                        }
                        // With stateB = 71 left by the first pass, state = 128, stateA becomes 0
                        // and 128 % 2 = 0, so the path below the if runs.
                        int state = stateB + 57;
                        stateA = state % 128;
                        if (state % 2 != 0) {
                            chars[outIndex] = (char) values[outIndex];
                            try {
                                Object[] args = {redirectArg(cursor), cursor};
                                HashMap methods = ReflectionCache.methodCache;
                                Object method = methods.get(1722630728);
                                if (method == null) {
                                    // This class lookup runs only when key 1722630728 is not yet
                                    // cached; otherwise the stored Method is reused.
                                    char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                    method = ((Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 62,
                                            Drawable.resolveOpacity(0, 0), classKey))
                                            .getMethod("", Object.class, Object.class);
                                    methods.put(1722630728, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        // Narrowing keeps the low 16 bits of each stored long as the output char.
                        chars[outIndex] = (char) values[outIndex];
                        try {
                            Object[] args = {cursor, cursor};
                            HashMap methods = ReflectionCache.methodCache;
                            Object method = methods.get(1722630728);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                method = ((Class) ReflectionCache.loadClass(61 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        Color.argb(0, 0, 0, 0), classKey)).getMethod("", Object.class, Object.class);
                                methods.put(1722630728, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                // Starting from stateA = 0: state = 71, stateB becomes 71 and 71 % 2 = 1, so the
                // else branch runs. stateA is not changed in this pass, so every iteration takes
                // the same branch.
                int state = stateA + 71;
                stateB = state % 128;
                int branch = state % 2;
                Class<Long> longType = long.class;
                Class<Integer> intType = int.class;
                // Both branches run the same three reflective steps (map char, combine, advance).
                // They differ in how the table index is formed and in the platform values used for
                // the class lookup.
                if (branch == 0) {
                    char ch = charTable[offset << index];
                    HashMap methods;
                    long mapped;
                    try {
                        Object[] args = {(int) ch};
                        methods = ReflectionCache.methodCache;
                        // First step: maps the table char, passed as an int, to a long through a
                        // cached single-int-parameter method.
                        Object method = methods.get(1465548694);
                        if (method == null) {
                            char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0) + 61,
                                    -16777216 - Color.rgb(0, 0, 0), classKey)).getMethod("", intType);
                            methods.put(1465548694, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    // The current position is widened to long to match the (long, long, long, int)
                    // signature of the combining method.
                    long position = cursor.position;
                    long seedValue = NetworkErrorTRCException.seed;
                    long longValue;
                    try {
                        // The combining method receives the mapped value, the position, seed and
                        // the key char as an int; its Long result is stored without further
                        // masking.
                        Object[] args = {mapped, position, seedValue, (int) keyChar};
                        Object method = methods.get(-2090916847);
                        if (method == null) {
                            char classKey = (char) (-1 - MotionEvent.axisFromString(""));
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.loadClass(
                                    61 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    View.resolveSizeAndState(0, 0, 0), classKey))
                                    .getMethod("", longType, longType, longType, intType);
                            methods.put(-2090916847, method);
                        }
                        // A null or non-Long return throws inside this try and is recorded as the
                        // failure.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    values[index] = longValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = methods.get(1722630728);
                        if (method == null) {
                            char classKey = (char) TextUtils.indexOf("", "");
                            method = ((Class) ReflectionCache.loadClass(61 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    ViewConfiguration.getTapTimeout() >> 16, classKey))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(1722630728, method);
                        }
                        ((Method) method).invoke(null, args);
                        // A successful advance continues the loop; any exception falls through to
                        // the break below.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                } else {
                    char ch = charTable[offset + index];
                    HashMap methods;
                    long mapped;
                    try {
                        Object[] args = {(int) ch};
                        methods = ReflectionCache.methodCache;
                        Object method = methods.get(1465548694);
                        if (method == null) {
                            char classKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                            method = ((Class) ReflectionCache.loadClass(60 - android.os.Process.getGidForName(""),
                                    Color.argb(0, 0, 0, 0), classKey)).getMethod("", intType);
                            methods.put(1465548694, method);
                        }
                        // Same mapping step as the other branch, resolved with different platform
                        // values if the cache is empty.
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long position = cursor.position;
                    long seedValue = NetworkErrorTRCException.seed;
                    long longValue;
                    try {
                        Object[] args = {mapped, position, seedValue, (int) keyChar};
                        Object method = methods.get(-2090916847);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float length = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionCache.loadClass(61 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                    KeyEvent.getMaxKeyCode() >> 16, classKey))
                                    .getMethod("", longType, longType, longType, intType);
                            methods.put(-2090916847, method);
                        }
                        // Both branches cache the combining method under key -2090916847, so
                        // whichever runs first resolves it for the other.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    values[index] = longValue;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = methods.get(1722630728);
                        if (method == null) {
                            char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(61
                                    - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    KeyEvent.keyCodeFromString(""), classKey)).getMethod("", Object.class, Object.class);
                            methods.put(1722630728, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Like the other branch, only a completed advance continues the loop.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Reached only after a caught failure in this pass.
                break;
            }
            // InvocationTargetException carries the reflected method's own exception as its cause,
            // which is rethrown in preference to the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns, so this throw exists only to satisfy the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns its argument unchanged, so the args array built with it holds the cursor twice.
     */
    private static Object redirectArg(IndexCursor cursor) {
        return cursor;
    }

    public NetworkErrorTRCException(String message) {
        super(decodeMessage(message));
    }

    private static String decodeMessage(String str) {
        StringBuilder builder = new StringBuilder();
        float maxVolume = AudioTrack.getMaxVolume();
        // Sign of the maximum volume plus 31470; a positive maximum volume gives 31471.
        char keyChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 31470);
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        float complexToFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0f, so the sign term is 0 and count is 15.
        int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15;
        Object[] result = new Object[1];
        decodeString(keyChar, offset, count, result);
        // The output of StringDecoder.decode becomes the message passed to TRCException.
        return StringDecoder.decode((String) result[0], str, builder);
    }

    /**
     * The unchecked, erased cast lets a checked Throwable be thrown without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
