/*
 * Decodes the constructor's message before passing it to SecureChannelErrorException. decodeText
 * derives a seed and asks decodeMessage for an intermediate string through a one-slot array, then
 * combines that string with the message using StringDecoder.decode. decodeMessage runs two passes
 * over a char array. The first pass sends each char to a reflectively resolved helper and
 * XOR-reduces the long it returns; the second pass narrows those longs back into chars. A stepping
 * helper moves a shared DecodeState forward, and Method objects are cached in
 * ReflectionCache.methodCache under keys shared with the sibling exceptions.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.talnora.fpl.ita.secu.bw.client.internal.DecodeState;
import com.talnora.fpl.ita.secu.bw.client.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * The constructor's argument is never stored as given; only the decoded result reaches the parent
 * constructor.
 */
public class NotFoundSecureChannelException extends
		SecureChannelErrorException {

     /**
      * Static counters kept in 0..127 with % 128. In the second pass, the parity of cursorA + 91
      * chooses the branch for each character. They are shared by all instances without locking.
      */
     private static int cursorA;
     private static int cursorB = 1;
     /**
      * Combined with a fixed constant into one XOR key, which is applied to every helper result in
      * the first pass.
      */
     private static long mask = 7442403234280930060L;

//region decoder method
     private static String decodeText(final String message)
     {
          final StringBuilder currentBuilder = new StringBuilder();
          // The seed is the sign of this conversion result (1, 0 or -1) plus a constant. For
          // example, a result of 0.0 contributes 0. The seed is stored as state.key for the
          // helpers to read.
          final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          final int seed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 62819;
          // One-slot out array; decodeMessage writes its string to parts[0] and returns nothing.
          final Object[] parts = new Object[1];
          decodeMessage("",
                    seed, parts);
          return StringDecoder.decode((String) parts[0], message, currentBuilder);
     }

     /**
      * Lets a checked Throwable escape as if it were unchecked, because T is inferred as
      * RuntimeException where it is called; the return type allows the call to be written as
      * "throw rethrow(t)".
      */
     private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T
     {
          throw (T) t;
     }

     // Decodes the text char by char through reflectively resolved helper methods.
     private static void decodeMessage(final String text, final int seed, final Object[] parts) {
          try {
               int counter = cursorA;
               cursorB = (counter + 29) % 128;
               Object source;
               if (text != null) {
                    counter += 117;
                    cursorB = counter % 128;
                    source = text.toCharArray();
               } else {
                    // Null text makes chars null, so chars.length throws a NullPointerException,
                    // which the outer catch rethrows.
                    source = text;
               }
               char[] chars = (char[]) source;
               // The same DecodeState instance fills both helper argument slots. Its index is the
               // position for both passes, and its key holds the seed.
               DecodeState state = new DecodeState();
               state.key = seed;
               int length = chars.length;
               // One long per input char, filled in the first pass and narrowed into chars in the
               // second.
               long[] values = new long[length];
               state.index = 0;
               Throwable error;
               // First pass: each char produces one long. The loop advances only through the
               // stepping helper, since nothing in this method increments state.index.
               while (true) {
                    int index = state.index;
                    if (index >= chars.length) {
                         char[] decoded = new char[length];
                         // Resetting index to 0 lets the same stepping helper walk values from the
                         // start.
                         state.index = 0;
                         while (true) {
                              int position = state.index;
                              if (position >= chars.length) {
                                   String result = new String(decoded);
                                   cursorB = (cursorA + 91) % 128;
                                   parts[0] = result;
                                   return;
                              }
                              // The parity of cursorA + 91 selects the branch. For example,
                              // cursorA 1 gives 92, which is even, and sets cursorB to 92.
                              int branch = cursorA + 91;
                              cursorB = branch % 128;
                              if (branch % 2 == 0) {
                                   decoded[position] = (char) (int) values[position];
                                   try {
                                        Object[] args = new Object[2];
                                        args[1] = state;
                                        args[0] = state;
                                        HashMap cache = ReflectionCache.methodCache;
                                        Object method = cache.get(1963704127);
                                        if (method == null) {
                                             char keyChar = (char) (android.os.Process.myPid() >> 22);
                                             method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 62,
                                                       TextUtils.getOffsetBefore("", 0), keyChar))
                                                       .getMethod("", Object.class, Object.class);
                                             cache.put(1963704127, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                   } catch (Throwable thrown) {
                                        error = thrown;
                                        break;
                                   }
                                   throw null;
                              }
                              // The (int) then (char) casts keep the low 16 bits of the stored
                              // long, so 0x10041 becomes 'A'.
                              decoded[position] = (char) (int) values[position];
                              try {
                                   Object[] args = new Object[2];
                                   args[1] = state;
                                   args[0] = state;
                                   HashMap cache = ReflectionCache.methodCache;
                                   // The Method is looked up in the shared cache first and
                                   // resolved with ReflectionCache.loadClass and getMethod only
                                   // when the key is absent; the result is stored for every later
                                   // call, including calls from other classes.
                                   Object method = cache.get(1963704127);
                                   if (method == null) {
                                        char keyChar = (char) (-16777216 - Color.rgb(0, 0, 0));
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        method = ((Class) ReflectionCache.loadClass(62
                                                  - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                                  -1 - TextUtils.lastIndexOf("", '0', 0), keyChar))
                                                  .getMethod("", Object.class, Object.class);
                                        cache.put(1963704127, method);
                                   }
                                   ((Method) method).invoke(null, args);
                              } catch (Throwable thrown) {
                                   error = thrown;
                                   break;
                              }
                              // Moves cursorB after each character, so the branch parity is
                              // recomputed for the next position.
                              cursorB = (cursorA + 41) % 128;
                         }
                         break;
                    }
                    char current = chars[index];
                    HashMap cache;
                    long longValue;
                    try {
                         Object[] args = new Object[3];
                         args[2] = state;
                         args[1] = state;
                         // The char is boxed as an int, and state fills the other two slots. The
                         // helper must return a Long, or the cast fails and the error is handled
                         // below.
                         args[0] = (int) current;
                         cache = ReflectionCache.methodCache;
                         Object method = cache.get(-127536760);
                         if (method == null) {
                              long uptimeMillis = SystemClock.uptimeMillis();
                              char keyChar = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                              method = ((Class) ReflectionCache.loadClass(109 - AndroidCharacter.getMirror('0'),
                                        Color.blue(0), keyChar))
                                        .getMethod("", int.class, Object.class, Object.class);
                              cache.put(-127536760, method);
                         }
                         longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                         error = thrown;
                         break;
                    }
                    // With k = mask ^ constant, a helper result v is stored as v ^ k. XOR never
                    // changes the sign handling, and only the low 16 bits matter once the value is
                    // narrowed.
                    values[index] = longValue ^ (mask ^ 0x1b76284983ad6fa6L);
                    try {
                         Object[] args = new Object[2];
                         args[1] = state;
                         args[0] = state;
                         Object method = cache.get(1963704127);
                         if (method == null) {
                              char keyChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                              long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                              method = ((Class) ReflectionCache.loadClass(62
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        KeyEvent.getMaxKeyCode() >> 16, keyChar))
                                        .getMethod("", Object.class, Object.class);
                              cache.put(1963704127, method);
                         }
                         ((Method) method).invoke(null, args);
                         // continue re-reads state.index at the loop head. The trailing break runs
                         // only when the stepping call failed.
                         continue;
                    } catch (Throwable thrown) {
                         error = thrown;
                    }
                    break;
               }
               // Method.invoke wraps helper exceptions in an InvocationTargetException; throwing
               // the cause exposes the helper's own exception. Lookup and cast errors have no
               // cause and are thrown directly.
               Throwable cause = error.getCause();
               if (cause != null) {
                    throw cause;
               }
               throw error;
          } catch (Throwable t) {
               // All failures pass through rethrow unchanged, so construction of the exception
               // fails with them.
               throw rethrow(t);
          }
     }
//endregion

     public NotFoundSecureChannelException(final String message)
     {
          // The decoding runs inside the super call. If it fails, no exception instance is
          // created.
          super(decodeText(message));
     }
}
