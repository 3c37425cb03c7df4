/*
 * Builds exception messages from text held as packed integers and decoded at run time by a
 * 16-round Feistel block routine. Each constructor hands an int array and a character count to
 * decodeToString, which wraps decodeString and returns what that method stores in a one-slot
 * result array. decodeString first maps the key entries through a method found by reflection and
 * cached in ReflectionCache.methodCache. It then works through the input two ints at a time, using
 * one KeySchedule instance and further cached reflective calls. The static fields keyTable,
 * rowIndexBox and counter are shared by all calls, and the last two are rewritten as decoding
 * runs.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.KeySchedule;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Adds no state of its own; each constructor only shapes the message passed up to
 * SecureChannelErrorException.
 */
public class InternalSecureChannelErrorException extends SecureChannelErrorException
{
    public InternalSecureChannelErrorException(String _message)
    {
        // The decoded text, the caller's message and a fresh StringBuilder go to
        // StringDecoder.decode, and its return value becomes the exception message.
        super(StringDecoder.decode(decodeToString(new int[]{}, 17+ TextUtils.lastIndexOf("", '0', 0)), _message, new StringBuilder()));
    }

    public InternalSecureChannelErrorException(Throwable _cause)
    {
        // The decoded prefix is interned and joined with the cause's message. A null _cause throws
        // NullPointerException here, and a cause with no message appends the text null, as
        // StringBuilder does for a null String.
        super(new StringBuilder().append(decodeToString(new int[]{},16+ (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))).intern()).append(_cause.getMessage()).toString(), _cause);
    }

    /**
     * Turns the result-array form of decodeString into a plain return value; if decodeString
     * throws, nothing is stored and the exception propagates.
     */
    private static String decodeToString(int[] encoded, int length)
    {
        Object[] result = new Object[1];
        decodeString(encoded, length, result);
        return (String)result[0];
    }

    // Decrypts the encoded blocks and stores the first length characters in result[0]
    private static void decodeString(int[] encoded, int length, Object[] result)
    {
        try
        {
            // One KeySchedule carries the working halves (left, right) and the block index through
            // every round and is passed to the reflective calls, so those calls see and can change
            // the same state.
            KeySchedule keySchedule = new KeySchedule();

            char[] block    = new char[4];
            // Each int holds two 16-bit chars, so n ints decode to at most 2n chars; length must
            // not exceed that or the final new String throws.
            char[] output   = new char[encoded.length * 2];
            int[] key       = keyTable;
            // int.class is the parameter type so that getMethod finds a method taking a primitive
            // int rather than Integer; Method.invoke unboxes the boxed arguments.
            Class<Integer> intType = int.class;
            Throwable failure;

            // A failure in any reflective call sets failure and breaks out of this labelled block,
            // going straight to the rethrow code after it; a successful decode returns from
            // inside.
            decode:
            {
                // Maps every key entry through the reflectively resolved transform
                if (key != null)
                {
                    int keyLength = key.length;
                    int[] mappedKey = new int[keyLength];

                    for (int i = 0; i < keyLength; i++)
                    {
                        int entry = key[i];
                        int mapped;

                        try
                        {
                            Object[] args = {entry};
                            HashMap cache = ReflectionCache.methodCache;
                            // The Method is resolved once and cached under this integer key. The
                            // two branches below read the same key, so whichever runs first fills
                            // the cache for the others.
                            Object method = cache.get(1466770125);

                            if (method == null)
                            {
                                char selector = (char) Color.alpha(0);
                                method = ((Class) ReflectionCache.loadClass(60 - TextUtils.indexOf("", '0', 0), Color.green(0), selector)).getMethod("", intType);
                                cache.put(1466770125, method);
                            }

                            // The method is invoked statically with a null target and its result
                            // is unboxed from Integer; a wrong return type throws
                            // ClassCastException, which is caught like any other failure.
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable ex)
                        {
                            failure = ex;
                            break decode;
                        }

                        mappedKey[i] = mapped;
                    }

                    // Only the local reference changes; keyTable keeps its original contents.
                    key = mappedKey;
                }

                // roundKeys is sized from the mapped key, and the block loop reads indices 0 to
                // 17, so a key with fewer than 18 entries throws ArrayIndexOutOfBoundsException.
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                int[] source = keyTable;

                if (source != null)
                {
                    // The parity of step picks the starting position. With rowIndexBox at its
                    // initial 1, step is 126, counter becomes 126, and the even case starts at 0.
                    int step = rowIndexBox + 125;
                    counter = step % 128;

                    int sourceLength;
                    int[] mappedSource;
                    int position;

                    if (step % 2 != 0)
                    {
                        sourceLength = source.length;
                        mappedSource = new int[sourceLength];
                        position = 1;
                    }
                    else
                    {
                        sourceLength = source.length;
                        mappedSource = new int[sourceLength];
                        position = 0;
                    }

                    // Each pass recomputes the branch from counter. From counter 126 the branch is
                    // 151, which is odd, so the entry is mapped and position moves up by one;
                    // counter then becomes (23 + 37) % 128 = 60.
                    while (position < sourceLength)
                    {
                        int branch = counter + 25;
                        rowIndexBox = branch % 128;

                        if (branch % 2 == 0)
                        {
                            int entry = source[position];
                            int mapped;

                            try
                            {
                                Object[] args = {entry};
                                HashMap cache = ReflectionCache.methodCache;
                                Object method = cache.get(1466770125);

                                if (method == null)
                                {
                                    char selector = (char) KeyEvent.getDeadChar(0, 0);
                                    int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 61;
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    method = ((Class) ReflectionCache.loadClass(classIndex, (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1, selector)).getMethod("", intType);
                                    cache.put(1466770125, method);
                                }

                                mapped = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable ex)
                            {
                                failure = ex;
                                break decode;
                            }

                            mappedSource[position] = mapped;
                            position--;
                        }
                        else
                        {
                            int entry = source[position];
                            int mapped;

                            try
                            {
                                Object[] args = {entry};
                                HashMap cache = ReflectionCache.methodCache;
                                Object method = cache.get(1466770125);

                                if (method == null)
                                {
                                    char selector = (char) TextUtils.getTrimmedLength("");
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) ReflectionCache.loadClass((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 60, 1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), selector)).getMethod("", intType);
                                    cache.put(1466770125, method);
                                }

                                mapped = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable ex)
                            {
                                failure = ex;
                                break decode;
                            }

                            mappedSource[position] = mapped;
                            position++;
                        }

                        // Both branches share this update, so the parity of the next pass depends
                        // on the rowIndexBox value just written.
                        counter = (rowIndexBox + 37) % 128;
                    }

                    source = mappedSource;
                }

                // Copies the mapped table into its own array, so the block loop and
                // KeySchedule.expandKey work on roundKeys rather than on the arrays built above.
                System.arraycopy(source, 0, roundKeys, 0, keyLength);

                // index counts ints, not chars. It starts at the first packed value, and the loop
                // ends only once it is no longer below encoded.length.
                keySchedule.index = 0;

                blocks:
                while (true)
                {
                    int position = keySchedule.index;

                    // Each pass reads two ints, so an encoded array of odd length makes the second
                    // read throw ArrayIndexOutOfBoundsException.
                    if (position < encoded.length)
                    {
                        int first = encoded[position];
                        // Shifting right by 16 and casting to char keeps the high half, and the
                        // plain cast keeps the low half. For example, 0x00410042 gives 0x0041 in
                        // block[0] and 0x0042 in block[1].
                        char high1 = block[0] = (char) (first >> 16);
                        char low1 = block[1] = (char) first;
                        position++;
                        int second = encoded[position];
                        char high2 = block[2] = (char) (second >> 16);
                        char low2 = block[3] = (char) second;

                        // Rebuilds each 32-bit half from its two chars. Because char is unsigned,
                        // (0x0041 << 16) + 0x0042 gives back 0x00410042 with no sign extension.
                        keySchedule.left    = (high1 << 16) + low1;
                        keySchedule.right   = (high2 << 16) + low2;

                        KeySchedule.expandKey(roundKeys);

                        // Feistel rounds
                        int round = 0;
                        while (round < 16)
                        {
                            // Each round XORs the next subkey into left and substitutes the
                            // result. That value and the schedule go to the cached round method,
                            // whose result becomes the new right half while the old right half
                            // moves to left.
                            int substituted = KeySchedule.substitute(keySchedule.left ^= roundKeys[round]);
                            int roundResult;

                            try
                            {
                                Object[] args = new Object[4];
                                args[3] = keySchedule;
                                args[2] = keySchedule;
                                args[1] = substituted;
                                args[0] = keySchedule;
                                HashMap cache = ReflectionCache.methodCache;
                                Object method = cache.get(1332778177);

                                if (method == null)
                                {
                                    char selector = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 62, KeyEvent.getMaxKeyCode() >> 16, selector)).getMethod("", Object.class, intType, Object.class, Object.class);
                                    cache.put(1332778177, method);
                                }

                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable ex)
                            {
                                failure = ex;
                                break blocks;
                            }

                            keySchedule.left    = keySchedule.right;
                            keySchedule.right   = roundResult;
                            round++;
                            counter = (rowIndexBox + 9) % 128;
                        }

                        // Undoes the swap made by the last round, then XORs subkeys 17 and 16 into
                        // the two halves as the closing step of this Feistel layout.
                        int left            = keySchedule.left;
                        int swapped         = keySchedule.left = keySchedule.right;
                        keySchedule.right   = left;
                        int outRight        = left ^ roundKeys[16];
                        keySchedule.right   = outRight;
                        int outLeft         = swapped ^ roundKeys[17];
                        keySchedule.left    = outLeft;

                        // Splits each half back into two chars. The char cast keeps only the low
                        // 16 bits, so >>> and >> would give the same chars here.
                        block[0] = (char)(outLeft >>> 16);
                        block[1] = (char)outLeft;
                        block[2] = (char)(outRight >>> 16);
                        block[3] = (char)outRight;

                        KeySchedule.expandKey(roundKeys);

                        // index is measured in ints and output in chars, two per int, so index 2
                        // maps to char offset 4.
                        int offset = keySchedule.index * 2;

                        output[offset] = block[0];
                        output[offset + 1] = block[1];
                        output[offset + 2] = block[2];
                        output[offset + 3] = block[3];

                        try
                        {
                            // Nothing else in this loop changes keySchedule.index, so the loop
                            // ends only if this call moves it on; continue then starts the next
                            // block.
                            Object[] args = new Object[2];
                            args[1] = keySchedule;
                            args[0] = keySchedule;
                            HashMap cache = ReflectionCache.methodCache;
                            Object method = cache.get(-2090189770);

                            if (method == null)
                            {
                                char selector = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 61, ViewConfiguration.getKeyRepeatDelay() >> 16, selector)).getMethod("", Object.class, Object.class);
                                cache.put(-2090189770, method);
                            }

                            ((Method) method).invoke(null, args);
                            continue;
                        }
                        catch (Throwable ex)
                        {
                            failure = ex;
                            break;
                        }
                    }

                    // Chars beyond length are dropped, and a length larger than output throws
                    // StringIndexOutOfBoundsException.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }

            // Method.invoke wraps what the target threw in an InvocationTargetException, so that
            // inner cause is thrown when there is one; otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            // Every throwable, checked or not, leaves through rethrow, so the method needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to the type variable T is erased at run time, so any Throwable is thrown as it is.
     * The RuntimeException return type lets callers write throw rethrow(...), although the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * Read twice on each call and mapped into fresh arrays each time; nothing in this class writes
     * to it.
     */
    private static int[] keyTable       = {};
    /**
     * rowIndexBox and counter feed each other through the modulo-128 updates and keep their values
     * between calls, so the branch choices of one call depend on earlier calls.
     */
    private static int rowIndexBox      = 1;
    private static int counter     ;

}
