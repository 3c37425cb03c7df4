package app.errors;

import android.view.View;
import android.view.ViewConfiguration;

import decoding.XorDecoderState;

import blackwhite.wrapper.Logger2;

public final class TapErrorException extends SdkException {
    public TapErrorException(Logger2 logger2) {
        super(decodeKeyed((ViewConfiguration.getTapTimeout() >> 16) + 29327).intern());
        logger2.error(decodeKeyed(29327 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), this);
    }

    // Decodes an embedded string with a position-dependent XOR key; the shared decoder state is guarded by a lock.
    public static String decodeKeyed(int key) {
        char[] encoded = ""
                .toCharArray();
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] decoded = new char[encoded.length];
            XorDecoderState.index = 0;
            while (true) {
                int position = XorDecoderState.index;
                if (position >= encoded.length) {
                    return new String(decoded);
                }
                decoded[position] = (char) (int) (encoded[position] ^ XorDecoderState.key * position ^ 0x51933fd96cae357dL);
                XorDecoderState.index++;
            }
        }
    }
}
