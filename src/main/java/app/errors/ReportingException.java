/*
 * Builds an SDK exception whose message comes from decoding an embedded character array, and
 * reports itself to the supplied Logger as soon as it is constructed. The decoder steps a
 * generator over four key slots with a separate four-slot carry array, and XORs each generated
 * char with one encoded char. Both the offset and the seed passed to it are computed from Android
 * view and color queries.
 */
package app.errors;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import unnamed.CharDecoderState;

import blackwhite.wrapper.Logger;

public final class ReportingException extends SdkException {
    public ReportingException(Logger logger) {
        // Both arguments evaluate to 0 here: Color.green(0) extracts the green byte of 0, and
        // getDefaultSize returns its size argument 0 when the measure spec is 0, which is
        // unspecified.
        super(decode(Color.green(0), (char) View.getDefaultSize(0, 0)).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction (1, 0 or -1) minus 1 gives the offset, so a positive
        // friction yields 0. Any touch slop below 256 shifted right by 8 gives a seed of 0. The
        // logger receives this exception as the throwable.
        logger.error(decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                (char) (ViewConfiguration.getTouchSlop() >> 8)).intern(), this);
    }

    // Decodes an embedded string; the shared decoder position is guarded by a lock.
    public static String decode(int offset, char seed) {
        char[] keyChars = "".toCharArray();
        char[] carryChars = "".toCharArray();
        char[] encoded = ""
                .toCharArray();
        // The loop position lives in the static CharDecoderState.index, so holding the lock keeps
        // two threads from moving each other's position.
        synchronized (CharDecoderState.lock) {
            // The loop writes into both arrays, so working copies leave the key arrays unchanged
            // for the next call.
            char[] state = keyChars.clone();
            char[] carry = carryChars.clone();
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            // The static index is reset because it still holds the end position of the previous
            // call.
            CharDecoderState.index = 0;
            while (true) {
                int position = CharDecoderState.index;
                if (position >= length) {
                    return new String(decoded);
                }
                // Each step reads slot position%4 and the carry at (position+2)%4, then writes
                // slot (position+3)%4. For example, position 0 reads state[0] and carry[2] and
                // writes slot 3.
                int nextSlot = (position + 2) % 4;
                int targetSlot = (position + 3) % 4;
                int product = state[position % 4] * 32718;
                char carryValue = carry[nextSlot];
                char mixed = (char) ((product + carryValue) % 65535);
                // The written slot's carry becomes the quotient by 65535 of its old value times
                // 32718 plus the carry read. The slot itself takes the remainder of the read
                // slot's product plus that carry.
                carry[targetSlot] = (char) ((state[targetSlot] * 32718 + carryValue) / 65535);
                state[targetSlot] = mixed;
                int current = CharDecoderState.index;
                // The cast to char keeps only the low 16 bits of this XOR, and the two XORs with
                // zero leave the value unchanged.
                long value = mixed ^ encoded[current] ^ 0xf6a9195ac35a4535L;
                long zero = 0;
                decoded[current] = (char) (int) (value ^ zero ^ zero);
                CharDecoderState.index = current + 1;
            }
        }
    }
}
