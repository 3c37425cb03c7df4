/*
 * Builds an SDK exception that decodes both its message and a log text from embedded characters,
 * then reports itself to the supplied Logger during construction. Each character is XORed with the
 * key times its position and with a fixed constant.
 */
package app.errors;

import android.view.View;
import android.view.ViewConfiguration;

import app.cipher.StateHolderB;

import blackwhite.wrapper.Logger;

public final class TapErrorException extends SdkException {
    public TapErrorException(Logger logger) {
        // Any tap timeout below 65536 shifted right by 16 is 0, so the key becomes 29327.
        super(decodeKeyed((ViewConfiguration.getTapTimeout() >> 16) + 29327).intern());
        // makeMeasureSpec(0, 0) packs size 0 and mode 0 into 0, which leaves the key at 29327.
        logger.error(decodeKeyed(29327 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), this);
    }

    // Decodes an embedded string with a position-dependent XOR key; the shared decoder state is guarded by a lock.
    public static String decodeKeyed(int key) {
        char[] encoded = ""
                .toCharArray();
        // The key and the loop index are static fields of StateHolderB, so the lock keeps
        // concurrent decodes from overwriting each other.
        synchronized (StateHolderB.lock) {
            StateHolderB.countB = key;
            char[] decoded = new char[encoded.length];
            StateHolderB.countA = 0;
            while (true) {
                int position = StateHolderB.countA;
                if (position >= encoded.length) {
                    return new String(decoded);
                }
                // At position 0 the key term is zero, so the first char is masked only by the low
                // 16 bits of the constant.
                decoded[position] = (char) (int) (encoded[position] ^ StateHolderB.countB * position ^ 0x51933fd96cae357dL);
                StateHolderB.countA++;
            }
        }
    }
}
