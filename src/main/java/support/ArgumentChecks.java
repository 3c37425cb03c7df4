/*
 * Throws a NullArgumentException when a reference is null and does nothing otherwise. The
 * exception message is built from a byte sequence through a character table, using static fields
 * in DecoderState guarded by its lock, and is interned before being thrown with the given version
 * string.
 */
package support;

import android.view.View;
import unnamed.DecoderState;
import java.nio.charset.StandardCharsets;
import validation.NullArgumentException;

public final class ArgumentChecks {
   public static final char[] EMPTY_CHARS = new char[0];

   public static void checkNotNull(Object reference, String version) throws NullArgumentException {
      if (reference == null) {
         int flags = 127 - View.getDefaultSize(0, 0);
         byte[] bytes = "".getBytes(StandardCharsets.ISO_8859_1);
         String decoded;
         // decode the exception message
         synchronized (DecoderState.lock) {
            char[] table = EMPTY_CHARS;
            char[] chars = new char[DecoderState.length = bytes.length];
            DecoderState.index = 0;
            while (DecoderState.index < DecoderState.length) {
               int position = DecoderState.index;
               int last = DecoderState.length - 1;
               int current = DecoderState.index;
               // Fills chars from the end of bytes backwards: each byte is shifted by flags,
               // looked up in table, and reduced by a constant.
               chars[position] = (char)(table[bytes[last - current] + flags] - 213);
               DecoderState.index = current + 1;
            }

            decoded = new String(chars);
         }

         String message = decoded.intern();
         throw new NullArgumentException(version, message);
      }
   }
}
