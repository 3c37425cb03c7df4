/*
 * Turns the message given to the constructor into decoded text before it reaches
 * SecureChannelErrorException. decodeText builds a seed and calls decodeMessage, which leaves an
 * intermediate string in a one-slot array; StringDecoder.decode then combines that string with the
 * message. decodeMessage runs two passes over a char array. In the first pass each char is sent to
 * a reflectively resolved helper, and the helper's long result is reduced and stored. In the
 * second pass the stored longs are narrowed back to chars. A second helper steps a shared
 * DecodeState between characters, and the resolved Method objects are kept in
 * ReflectionCache.methodCache.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.internal.DecodeState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * The only constructor decodes its argument, so the message the parent receives is the decoded
 * form and not the string the caller passed.
 */
public class InvalidOperationSecureChannelException extends
		SecureChannelErrorException {

     /**
      * cursorA and cursorB are static counters, each kept in 0..127 by % 128 and rewritten during
      * every pass. The parity of cursorA + 61 decides which arithmetic branch handles a character.
      * All instances share them, with no locking.
      */
     private static int cursorA;
     private static int cursorB = 1;
     /**
      * Mixed with a second fixed constant: the even branch takes the helper's long modulo (mask |
      * constant), and the odd branch XORs it with (mask ^ constant).
      */
     private static long mask = 5385380303870801059L;

//region decoder method
     private static String decodeText(final String message)
     {
          // Created fresh on each call and handed to StringDecoder.decode, so no text carries over
          // from one message to the next.
          final StringBuilder currentBuilder = new StringBuilder();
          // The seed is a platform call result plus a constant. decodeMessage stores it as
          // state.key, where the reflective helpers can read it from the shared DecodeState.
          final int seed = ExpandableListView.getPackedPositionType(0L) + 27431;
          final Object[] parts = new Object[1];
          // parts is an out parameter: decodeMessage returns void and writes its string into
          // parts[0], which is cast back to String on the next line.
          decodeMessage("",
                    seed, parts);
          return StringDecoder.decode((String) parts[0], message, currentBuilder);
     }

     /**
      * Because T is inferred as RuntimeException at the call site, a checked Throwable escapes
      * without a throws clause. The declared return type lets callers write "throw rethrow(t)", so
      * the compiler sees that the path ends there.
      */
     private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T
     {
          throw (T) t;
     }

     // Decodes the text char by char through reflectively resolved helper methods.
     private static void decodeMessage(final String text, final int seed, final Object[] parts) {
          try {
               Object source;
               if (text != null) {
                    int counter = cursorB + 109;
                    cursorA = counter % 128;
                    if (counter % 2 != 0) {
                         source = text.toCharArray();
                         int unused = 92 / 0;
                    } else {
                         source = text.toCharArray();
                    }
               } else {
                    // With null text, source stays null and the char[] cast gives null.
                    // chars.length then throws a NullPointerException, which the outer catch
                    // passes to rethrow.
                    source = text;
               }
               char[] chars = (char[]) source;
               // One DecodeState is passed as both arguments to every helper call. Its index field
               // is the loop cursor for both passes, and key carries the seed.
               DecodeState state = new DecodeState();
               state.key = seed;
               int length = chars.length;
               // Holds one long per input char between the two passes. The first pass fills it at
               // state.index, and the second pass narrows each entry to a char.
               long[] values = new long[length];
               state.index = 0;
               Throwable error;
               // First pass: read the char at state.index, get a long from the three-argument
               // helper, reduce it, store it, then call the two-argument helper. Nothing else in
               // this method changes state.index, so the loop makes progress only if that helper
               // advances it.
               while (true) {
                    int index = state.index;
                    if (index >= chars.length) {
                         // The second pass starts once state.index reaches the length. The index
                         // is reset to 0 so the same stepping helper can drive a fresh walk over
                         // values.
                         char[] decoded = new char[length];
                         state.index = 0;
                         cursorA = (cursorB + 5) % 128;
                         while (true) {
                              int position = state.index;
                              if (position >= chars.length) {
                                   parts[0] = new String(decoded);
                                   return;
                              }
                              // The (int) then (char) casts keep only the low 16 bits. For
                              // example, a stored value of 0x10041 becomes 'A' (0x41).
                              decoded[position] = (char) (int) values[position];
                              try {
                                   Object[] args = new Object[2];
                                   args[1] = state;
                                   args[0] = state;
                                   HashMap cache = ReflectionCache.methodCache;
                                   // Lookups go through the shared ReflectionCache.methodCache
                                   // under fixed integer keys. On the first call the class is
                                   // resolved through ReflectionCache.loadClass and the method
                                   // through getMethod; later calls reuse the cached Method. The
                                   // sibling exception classes use the same keys, so whichever
                                   // class resolves a key first fills that slot for all of them.
                                   Object method = cache.get(1963704127);
                                   if (method == null) {
                                        char keyChar = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(62
                                                  - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                                  -1 - (byte) KeyEvent.getModifierMetaStateMask(), keyChar))
                                                  .getMethod("", Object.class, Object.class);
                                        cache.put(1963704127, method);
                                   }
                                   ((Method) method).invoke(null, args);
                              } catch (Throwable thrown) {
                                   // Any failure, whether in reflection or inside the helper,
                                   // stops both loops. The saved throwable is unwrapped after the
                                   // outer loop.
                                   error = thrown;
                                   break;
                              }
                         }
                         break;
                    }
                    // The parity of cursorA + 61 chooses the branch for each char. For example,
                    // cursorA 3 gives 64, which is even, so the modulo branch runs and cursorB
                    // becomes 64.
                    int branch = cursorA + 61;
                    cursorB = branch % 128;
                    int parity = branch % 2;
                    Class<Integer> intType = int.class;
                    if (parity == 0) {
                         char current = chars[index];
                         HashMap cache;
                         long longValue;
                         try {
                              Object[] args = new Object[3];
                              args[2] = state;
                              args[1] = state;
                              // The char goes in boxed as an int, with state in the other two
                              // slots. The helper must return a Long, because any other result
                              // fails the cast and is caught like any other error.
                              args[0] = (int) current;
                              cache = ReflectionCache.methodCache;
                              Object method = cache.get(-127536760);
                              if (method == null) {
                                   char keyChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                   method = ((Class) ReflectionCache.loadClass(61 - KeyEvent.normalizeMetaState(0),
                                             -1 - TextUtils.lastIndexOf("", '0', 0, 0), keyChar))
                                             .getMethod("", intType, Object.class, Object.class);
                                   cache.put(-127536760, method);
                              }
                              longValue = (Long) ((Method) method).invoke(null, args);
                         } catch (Throwable thrown) {
                              error = thrown;
                              break;
                         }
                         // Java's % keeps the sign of the dividend, so a negative helper result
                         // stays negative here. The later char cast still takes only its low 16
                         // bits.
                         values[index] = longValue % (mask | 0x1b76284983ad6fa6L);
                         try {
                              Object[] args = new Object[2];
                              args[1] = state;
                              args[0] = state;
                              Object method = cache.get(1963704127);
                              if (method == null) {
                                   char keyChar = (char) KeyEvent.normalizeMetaState(0);
                                   method = ((Class) ReflectionCache.loadClass(61 - View.combineMeasuredStates(0, 0),
                                             Drawable.resolveOpacity(0, 0), keyChar))
                                             .getMethod("", Object.class, Object.class);
                                   cache.put(1963704127, method);
                              }
                              ((Method) method).invoke(null, args);
                              // continue goes back to the loop head to read the advanced
                              // state.index. The break at the end of the loop is reached only
                              // after a caught error.
                              continue;
                         } catch (Throwable thrown) {
                              error = thrown;
                         }
                    } else {
                         char current = chars[index];
                         HashMap cache;
                         long longValue;
                         try {
                              Object[] args = new Object[3];
                              args[2] = state;
                              args[1] = state;
                              args[0] = (int) current;
                              cache = ReflectionCache.methodCache;
                              Object method = cache.get(-127536760);
                              if (method == null) {
                                   char keyChar = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                                   method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 61,
                                             View.MeasureSpec.getSize(0), keyChar))
                                             .getMethod("", intType, Object.class, Object.class);
                                   cache.put(-127536760, method);
                              }
                              longValue = (Long) ((Method) method).invoke(null, args);
                         } catch (Throwable thrown) {
                              error = thrown;
                              break;
                         }
                         // XOR is its own inverse: with k = mask ^ constant, a helper result v is
                         // stored as v ^ k, and only bits 0 to 15 of that survive the char cast.
                         values[index] = longValue ^ (mask ^ 0x1b76284983ad6fa6L);
                         try {
                              Object[] args = new Object[2];
                              args[1] = state;
                              args[0] = state;
                              Object method = cache.get(1963704127);
                              if (method == null) {
                                   char keyChar = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                   long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                   method = ((Class) ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                                             : currentThreadTimeMillis == -1L ? 0 : 1) + 60,
                                             ViewConfiguration.getEdgeSlop() >> 16, keyChar))
                                             .getMethod("", Object.class, Object.class);
                                   cache.put(1963704127, method);
                              }
                              ((Method) method).invoke(null, args);
                              continue;
                         } catch (Throwable thrown) {
                              error = thrown;
                         }
                    }
                    break;
               }
               // Method.invoke wraps an exception thrown by the helper in an
               // InvocationTargetException. Throwing the cause surfaces the helper's own
               // exception, while errors that carry no cause, such as lookup or cast failures, are
               // thrown as they are.
               Throwable cause = error.getCause();
               if (cause != null) {
                    throw cause;
               }
               throw error;
          } catch (Throwable t) {
               // Every failure leaves this method through rethrow, unchanged and unchecked, so the
               // constructor that called it fails with that throwable.
               throw rethrow(t);
          }
     }
//endregion

     public InvalidOperationSecureChannelException(final String message)
     {
          // decodeText must run before super because the parent constructor is given the decoded
          // text; a failure during decoding means no exception object is built.
          super(decodeText(message));
     }
}
