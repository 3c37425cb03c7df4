/*
 * Builds the constructor's message from a static char table before passing it to
 * SecureChannelErrorException. decodeText supplies an int array and a flag, and decodeMessage
 * leaves an intermediate string in a one-slot array for StringDecoder.decode to combine with the
 * message. decodeMessage works in a fixed order. It maps the table through a one-argument helper,
 * copies a slice, and optionally combines each char with the previous output char under
 * per-position flags. It then rotates the slice left, optionally reverses it, and subtracts a
 * shift. Reflective Method objects are cached in the shared ReflectionCache.methodCache, and
 * static counters choose branches.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.DecodeCursor;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Only the decoded text reaches the parent; the constructor's argument is consumed by decodeText.
 */
public class NotReadySecureChannelException extends
		SecureChannelErrorException {

     /**
      * Static counters kept in 0..127 by % 128 and rewritten while decoding. The parity of cursorA
      * + 71 picks which of two helper lookups maps a table char.
      */
     private static int cursorA;
     private static int cursorB = 1;
     /**
      * The source characters. decodeMessage copies this reference into a local and replaces only
      * the local with the mapped array, so the static field itself is never modified.
      */
     private static char[] table = {};

//region decoder method
     private static String decodeText(final String message)
     {
          // Fresh per call and passed into StringDecoder.decode, so separate messages share no
          // builder state.
          final StringBuilder currentBuilder = new StringBuilder();
          // decodeMessage reads four slots from this array, in order: offset, count, shift and
          // rotation.
          final int[] seeds = {};
          final Object[] parts = new Object[1];
          // The false argument turns off the reversal step, so only mapping, slicing, combining,
          // rotation and shift apply.
          decodeMessage("",
                    seeds, false, parts);
          return StringDecoder.decode((String) parts[0], message, currentBuilder);
     }

     /**
      * Lets a checked Throwable propagate unchecked, because T becomes RuntimeException at the
      * call site; writing "throw rethrow(t)" tells the compiler that the path ends there.
      */
     private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T
     {
          throw (T) t;
     }

     // Maps the table through reflective helpers, then slices, rotates, reverses and shifts the result.
     private static void decodeMessage(final String text, final int[] seed, final boolean seed2, final Object[] parts) {
          try {
               Object source = text;
               int counter = cursorB + 97;
               cursorA = counter % 128;
               if (counter % 2 != 0) {
                    throw null;
               }
               // Each byte of the text, read as ISO-8859-1, is one flag per output position: 1
               // selects the first combining helper, and any other value selects the second. Null
               // text leaves flags null, and the whole combining step is skipped.
               byte[] flags = (byte[]) (text != null ? text.getBytes("ISO-8859-1") : source);
               // The cursor's index is the position for the combining and reversal loops; the
               // stepping helper in the combining loop is handed the cursor in both argument
               // slots.
               DecodeCursor cursor = new DecodeCursor();
               // offset and count choose the slice of the table, shift is subtracted from each
               // char, and rotation is the left-rotation distance.
               int offset = seed[0];
               int count = seed[1];
               int shift = seed[2];
               int rotation = seed[3];
               char[] table = NotReadySecureChannelException.table;
               Class<Integer> intType = int.class;
               Throwable error;
               // Any failure breaks out of this labelled block to the unwrap code after it. The
               // normal path returns from inside the block.
               decode: {
                    if (table != null) {
                         int length = table.length;
                         // Holds the mapped copy of the table. Each char is boxed as an int and
                         // passed to a one-argument helper that must return a Character.
                         char[] converted = new char[length];
                         int position = 0;
                         while (position < length) {
                              int branch = cursorA + 71;
                              cursorB = branch % 128;
                              if (branch % 2 == 0) {
                                   char original = table[position];
                                   char charValue;
                                   try {
                                        Object[] args = {(int) original};
                                        HashMap cache = ReflectionCache.methodCache;
                                        // The first caller resolves the helper through
                                        // ReflectionCache.loadClass and getMethod and stores it
                                        // under a fixed key; later calls, including calls from the
                                        // other branch, reuse it.
                                        Object method = cache.get(1467097826);
                                        if (method == null) {
                                             char keyChar = (char) (android.os.Process.getGidForName("") + 1);
                                             long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                             method = ((Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                                       : globalActionKeyTimeout == 0L ? 0 : 1) + 60,
                                                       android.os.Process.getThreadPriority(0) + 20 >> 6, keyChar))
                                                       .getMethod("", intType);
                                             cache.put(1467097826, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                   } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                   }
                                   converted[position] = charValue;
                              } else {
                                   char original = table[position];
                                   char charValue;
                                   try {
                                        Object[] args = {(int) original};
                                        HashMap cache = ReflectionCache.methodCache;
                                        Object method = cache.get(1467097826);
                                        if (method == null) {
                                             char keyChar = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                                             method = ((Class) ReflectionCache.loadClass(61 - TextUtils.getTrimmedLength(""),
                                                       KeyEvent.getDeadChar(0, 0), keyChar)).getMethod("", intType);
                                             cache.put(1467097826, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                   } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                   }
                                   converted[position] = charValue;
                                   position++;
                              }
                         }
                         // Only the local reference is replaced; the static table keeps its
                         // original contents for the next call.
                         table = converted;
                    }
                    char[] chars = new char[count];
                    // offset + count must fit inside the mapped table, and count must not be
                    // negative; otherwise System.arraycopy throws IndexOutOfBoundsException, and
                    // that exception goes out through the unwrap path.
                    System.arraycopy(table, offset, chars, 0, count);
                    if (flags != null) {
                         // The combining step reads from chars and writes into a separate result
                         // array, so each helper call sees the unmodified sliced char.
                         char[] result = new char[count];
                         cursor.index = 0;
                         char previous = '\0';
                         while (true) {
                              int position = cursor.index;
                              if (position >= count) {
                                   chars = result;
                                   break;
                              }
                              // Reads flags at each position below count, so the text must supply
                              // at least count bytes or the array access throws.
                              if (flags[position] == 1) {
                                   char current = chars[position];
                                   char charValue;
                                   try {
                                        Object[] args = new Object[2];
                                        // The helper is given the previous output char as its
                                        // second argument; at position 0 that is '\0'.
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        HashMap cache = ReflectionCache.methodCache;
                                        Object method = cache.get(-909752634);
                                        if (method == null) {
                                             char keyChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                             int classId = View.resolveSizeAndState(0, 0, 0) + 61;
                                             long uptimeMillis = SystemClock.uptimeMillis();
                                             method = ((Class) ReflectionCache.loadClass(classId,
                                                       1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), keyChar))
                                                       .getMethod("", intType, intType);
                                             cache.put(-909752634, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                   } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                   }
                                   result[position] = charValue;
                              } else {
                                   char current = chars[position];
                                   char charValue;
                                   try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        HashMap cache = ReflectionCache.methodCache;
                                        Object method = cache.get(-1797256315);
                                        if (method == null) {
                                             char keyChar = (char) TextUtils.getCapsMode("", 0, 0);
                                             float scrollFriction = ViewConfiguration.getScrollFriction();
                                             method = ((Class) ReflectionCache.loadClass(62
                                                       - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                       AndroidCharacter.getMirror('0') - 48, keyChar))
                                                       .getMethod("", intType, intType);
                                             cache.put(-1797256315, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                   } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                   }
                                   result[position] = charValue;
                              }
                              // Chains the output: the char just produced becomes the second
                              // argument for the next position.
                              previous = result[cursor.index];
                              try {
                                   Object[] args = new Object[2];
                                   args[1] = cursor;
                                   args[0] = cursor;
                                   HashMap cache = ReflectionCache.methodCache;
                                   // The stepping helper is expected to advance cursor.index;
                                   // nothing else in this loop increments it.
                                   Object method = cache.get(-636676281);
                                   if (method == null) {
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        char keyChar = (char) (1
                                                  - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                        method = ((Class) ReflectionCache.loadClass(
                                                  (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 61,
                                                  TextUtils.getOffsetBefore("", 0), keyChar))
                                                  .getMethod("", Object.class, Object.class);
                                        cache.put(-636676281, method);
                                   }
                                   ((Method) method).invoke(null, args);
                              } catch (Throwable thrown) {
                                   error = thrown;
                                   break decode;
                              }
                         }
                    }
                    // Rotates left by rotation. For example, count 5, rotation 2 and "abcde" give
                    // split 3: copy[0..2) "ab" moves to positions 3..4 and copy[2..5) "cde" to
                    // 0..2, giving "cdeab". rotation must not exceed count, or split is negative
                    // and arraycopy throws.
                    if (rotation > 0) {
                         char[] copy = new char[count];
                         System.arraycopy(chars, 0, copy, 0, count);
                         int split = count - rotation;
                         System.arraycopy(copy, 0, chars, split, rotation);
                         System.arraycopy(copy, rotation, chars, 0, split);
                    }
                    // When seed2 is true, the chars are reversed into a new array, so "abc"
                    // becomes "cba"; index i takes chars[count - i - 1].
                    if (seed2) {
                         char[] reversed = new char[count];
                         cursor.index = 0;
                         while (true) {
                              int position = cursor.index;
                              if (position >= count) {
                                   break;
                              }
                              reversed[position] = chars[count - position - 1];
                              position++;
                              cursor.index = position;
                         }
                         chars = reversed;
                    }
                    // This subtracts seed[2], which is the same slot as shift, from every char.
                    // For example, 'e' (101) with shift 3 becomes 'b' (98). The compound
                    // assignment narrows back to char, so the result wraps: 'a' (97) minus 100
                    // becomes 65533.
                    if (shift > 0) {
                         int rounds = cursorB + 33;
                         cursorA = rounds % 128;
                         int parity = rounds % 2;
                         cursor.index = 0;
                         while (true) {
                              int position = cursor.index;
                              if (position >= count) {
                                   break;
                              }
                              cursorB = (cursorA + 51) % 128;
                              chars[position] -= seed[2];
                              position++;
                              cursor.index = position;
                         }
                    }
                    // The final chars are written into the out slot, which decodeText reads back
                    // right after the call.
                    parts[0] = new String(chars);
                    return;
               }
               // Method.invoke wraps helper exceptions in an InvocationTargetException, and the
               // cause is rethrown so the helper's own exception surfaces. Errors without a cause
               // go out as they are.
               Throwable cause = error.getCause();
               if (cause != null) {
                    throw cause;
               }
               throw error;
          } catch (Throwable t) {
               // Every failure leaves through rethrow unchanged, so the constructor fails with it.
               throw rethrow(t);
          }
     }
//endregion

     public NotReadySecureChannelException(final String message)
     {
          // Decoding happens inside the super call, so a failure here means no exception object is
          // created.
          super(decodeText(message));
     }
}
