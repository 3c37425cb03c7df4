/*
 * Builds an invalid-argument exception whose message is a format string decoded at run time,
 * filled with the caller's message and followed by the argument text. decodeMessageToString wraps
 * decodeMessage, which first maps a static character grid and a width character through a method
 * found by reflection and cached in ReflectionCache.methodCache. It then decodes the input two
 * characters at a time against that grid, with a ChannelOffset instance holding the current pair
 * and its cell positions. Cells are addressed row-major as row * width + column. The static fields
 * counter and rowIndexBox persist between calls and steer which branch each step takes.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.ChannelOffset;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

public class InvalidArgumentSecureChannelException extends SecureChannelErrorException
{
    public InvalidArgumentSecureChannelException(String _message, String _argument)
    {
        // The decoded text is interned and used as a String.format pattern with two arguments, an
        // empty string and _message. _argument is appended after formatting, so it is never read
        // as a pattern; a null _argument appends the text null.
        super(new StringBuilder().append(String.format(decodeMessageToString(32 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), "", (byte) (70+ TextUtils.lastIndexOf("", '0', 0, 0))).intern(), "", _message)).append(_argument).toString());
    }

    public InvalidArgumentSecureChannelException(String message)
    {
        // Passes the message through unchanged, without any decoding.
        super(message);
    }

    /**
     * Returns whatever decodeMessage stored; if decodeMessage throws, nothing is stored and the
     * exception propagates.
     */
    private static String decodeMessageToString(int length, String message, byte offset)
    {
        Object[] result = new Object[1];
        decodeMessage(length, message, offset, result);
        return (String)result[0];
    }

    // Decodes the message characters pairwise against the character grid and stores the text in result[0]
    private static void decodeMessage(int length, String message, byte offset, Object[] result)
    {
        try
        {
            Object characters;

            // A null message leaves input null, so any later read of input with a positive length
            // throws NullPointerException.
            if (message != null)
            {
                // On a first call, counter is 1, so rowIndexBox becomes 84. No later step in the
                // call changes rowIndexBox, so this value fixes the parity of every branch test
                // below.
                rowIndexBox = (counter + 83) % 128;
                characters = message.toCharArray();
            }
            else
            {
                characters = message;
            }

            char[] input                = (char[]) characters;
            // ChannelOffset holds the pair being decoded (charA, charB), the pair position index,
            // and the row and column fields read after the locate calls.
            ChannelOffset channelOffset = new ChannelOffset();
            char[] grid                 = table;
            Class<Integer> intType      = int.class;
            Throwable failure;

            decode:
            {
                // Maps every grid character through the reflectively resolved transform
                if (grid != null)
                {
                    int gridLength = grid.length;
                    char[] mappedGrid = new char[gridLength];

                    for (int i = 0; i < gridLength; i++)
                    {
                        char entry = grid[i];
                        char mapped;

                        try
                        {
                            // The char is widened to int to match the int.class parameter, and the
                            // result comes back as a Character.
                            Object[] args = {(int) entry};
                            HashMap cache = ReflectionCache.methodCache;
                            // The width lookup below uses the same cache key, so one resolved
                            // Method serves both.
                            Object method = cache.get(1467068035);

                            if (method == null)
                            {
                                char selector = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                method = ((Class) ReflectionCache.loadClass(Color.blue(0) + 61, -1 - android.os.Process.getGidForName(""), selector)).getMethod("", intType);
                                cache.put(1467068035, method);
                            }

                            mapped = (Character) ((Method) method).invoke(null, args);
                        }
                        catch (Throwable ex)
                        {
                            failure = ex;
                            break decode;
                        }

                        mappedGrid[i] = mapped;
                    }

                    // Only the local reference changes; table keeps its contents.
                    grid = mappedGrid;
                }

                char width;

                try
                {
                    // width serves as the row length of the grid. It comes from countryCode passed
                    // through the same transform as the grid characters.
                    Object[] args = {(int) countryCode};
                    HashMap cache = ReflectionCache.methodCache;
                    Object method = cache.get(1467068035);

                    if (method == null)
                    {
                        char selector = (char) TextUtils.getTrimmedLength("");
                        method = ((Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 61, ViewConfiguration.getLongPressTimeout() >> 16, selector)).getMethod("", intType);
                        cache.put(1467068035, method);
                    }

                    width = (Character) ((Method) method).invoke(null, args);
                }
                catch (Throwable ex)
                {
                    failure = ex;
                    break decode;
                }

                // output has exactly length chars, so length must not exceed the input length or
                // the reads below throw ArrayIndexOutOfBoundsException.
                char[] output = new char[length];
                int pairLength;

                // An odd length leaves one char without a partner, and that char is only shifted
                // down by offset. For length 5, the pairs cover positions 0 to 3 and input[4] -
                // offset fills output[4].
                if ((length % 2) != 0)
                {
                    pairLength = length - 1;
                    output[pairLength] = (char)(input[pairLength] - offset);
                }
                else
                {
                    pairLength = length;
                }

                // pairLength is even here, so each pair has both chars in range; when pairLength
                // is 0, no pair is read.
                if (pairLength > 1)
                {
                    channelOffset.index = 0;

                    while (true)
                    {
                        int position = channelOffset.index;

                        if (position >= pairLength)
                        {
                            break;
                        }

                        // On a first call, rowIndexBox is 84, so the branch value is 173; that is
                        // odd, so the pair skips the first case below and goes to the comparison.
                        int branch = rowIndexBox + 89;
                        counter = branch % 128;

                        if ((branch % 2) == 0)
                        {
                            channelOffset.charB = channelOffset.charA = input[position];
                            output[position] = (char)(channelOffset.charA - offset);
                            position++;
                            output[position] = (char)(channelOffset.charB - offset);
                        }
                        else if ((channelOffset.charA = input[position]) != (channelOffset.charB = input[position + 1]))
                        {
                            // Reached only when charA and charB differ; equal pairs fall through
                            // to the last case and are only shifted by offset.
                            HashMap cache;
                            int located;

                            try
                            {
                                Object[] args = new Object[13];
                                args[12] = channelOffset;
                                args[11] = (int) width;
                                args[10] = channelOffset;
                                args[9] = channelOffset;
                                args[8] = (int) width;
                                args[7] = channelOffset;
                                args[6] = channelOffset;
                                args[5] = (int) width;
                                args[4] = channelOffset;
                                args[3] = channelOffset;
                                args[2] = (int) width;
                                args[1] = channelOffset;
                                args[0] = channelOffset;
                                cache = ReflectionCache.methodCache;
                                // The locate method receives channelOffset and width several times
                                // over and returns an int that is compared with secondColumn. The
                                // row and column fields read after it are used as that call leaves
                                // them.
                                Object method = cache.get(10449808);

                                if (method == null)
                                {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    char selector = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class locator = (Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 60, TextUtils.lastIndexOf("", '0', 0) + 1, selector);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = locator.getMethod("", parameterTypes);
                                    cache.put(10449808, method);
                                }

                                located = (Integer) ((Method) method).invoke(null, args);
                            }
                            catch (Throwable ex)
                            {
                                failure = ex;
                                break decode;
                            }

                            int secondColumn = channelOffset.secondColumn;

                            // On a match, a second reflective call gives the index of the first
                            // char, while the index of the second char is computed directly from
                            // its row and column.
                            if (located == secondColumn)
                            {
                                int firstIndex;

                                try
                                {
                                    Object[] args = new Object[11];
                                    args[10] = channelOffset;
                                    args[9] = (int) width;
                                    args[8] = channelOffset;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = channelOffset;
                                    args[4] = channelOffset;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = channelOffset;
                                    args[0] = channelOffset;
                                    Object method = cache.get(-1787063999);

                                    if (method == null)
                                    {
                                        char selector = (char) Color.alpha(0);
                                        Class locator = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 61, TextUtils.lastIndexOf("", '0', 0, 0) + 1, selector);
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = locator.getMethod("", parameterTypes);
                                        cache.put(-1787063999, method);
                                    }

                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                }
                                catch (Throwable ex)
                                {
                                    failure = ex;
                                    break decode;
                                }

                                // Row-major addressing: with width 5, row 1 and column 3 give
                                // index 8.
                                int secondIndex = channelOffset.secondRow * width + channelOffset.secondColumn;
                                int index       = channelOffset.index;
                                output[index]     = grid[firstIndex];
                                output[index + 1] = grid[secondIndex];
                            }
                            else
                            {
                                int firstRow  = channelOffset.firstRow;
                                int secondRow = channelOffset.secondRow;

                                // In the same row, both columns move by StringDecoder.advanceIndex
                                // with step 1 and bound width, and the new columns are stored back
                                // into channelOffset before the grid is read.
                                if (firstRow == secondRow)
                                {
                                    counter = (rowIndexBox + 21) % 128;
                                    int firstColumn      = channelOffset.firstColumn = StringDecoder.advanceIndex(channelOffset.firstColumn, width, 1, width);
                                    int nextSecondColumn = channelOffset.secondColumn = StringDecoder.advanceIndex(secondColumn, width, 1, width);
                                    int index            = channelOffset.index;
                                    output[index]     = grid[firstRow * width + firstColumn];
                                    output[index + 1] = grid[secondRow * width + nextSecondColumn];
                                }
                                else
                                {
                                    // Otherwise each char takes the other char's column on its own
                                    // row, the rectangle rule of a Playfair-style digraph cipher.
                                    int secondIndex = secondRow * width + channelOffset.firstColumn;
                                    int index       = channelOffset.index;
                                    output[index]     = grid[firstRow * width + secondColumn];
                                    output[index + 1] = grid[secondIndex];
                                }
                            }
                        }
                        else
                        {
                            // For example, 'D' with offset 3 gives 'A'. The subtraction is done in
                            // int and cast back to char, so it wraps modulo 65536.
                            output[position] = (char)(channelOffset.charA - offset);
                            position++;
                            output[position] = (char)(channelOffset.charB - offset);
                        }

                        // Whichever branch ran, index moves on by two chars, to the next pair.
                        channelOffset.index += 2;
                    }
                }

                // rowIndexBox does not change inside this loop, so branch has the same value on
                // every pass and one rule applies to every visited char. On a first call the value
                // is 84 + 69 = 153, which is odd, so each char is XORed with the constant and k
                // steps by one.
                int k = 0;

                while (k < length)
                {
                    int branch = rowIndexBox + 69;
                    counter = branch % 128;

                    if ((branch % 2) == 0)
                    {
                        output[k] |= 17649;
                        k += 57;
                        continue;
                    }

                    output[k] ^= 13722;
                    k++;
                }

                // Uses the whole output array, so the string has exactly length chars.
                result[0] = new String(output);
                return;
            }

            // Unwraps the InvocationTargetException that Method.invoke throws, so the target's own
            // exception is rethrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null)
            {
                throw cause;
            }
            throw failure;
        }
        catch (Throwable undeclared)
        {
            // All throwables leave through rethrow, so no throws clause is needed.
            throw rethrow(undeclared);
        }
    }

    /**
     * The erased cast to T lets a checked Throwable pass as unchecked; the RuntimeException return
     * type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable ex) throws T {
        throw (T) ex;
    }

    /**
     * counter and rowIndexBox keep their values between calls. A call with a non-null message
     * rebuilds rowIndexBox from counter, and the last branch test leaves counter set for the next
     * call.
     */
    private static int counter = 1;
    /**
     * Read on each call and mapped into a fresh array; nothing in this class writes to it.
     */
    private static char[] table = {};
    /**
     * Used only as the input for width, after mapping.
     */
    private static char countryCode     = '\ua190';
    private static int rowIndexBox ;

}
