/*
 * Generates keys through inherited native calls after checking the arguments, and returns the
 * native reference wrapped in a KeyHandle. Labels for error messages come from decodeString, which
 * XORs chars from the static keyChars table with a mask for each position and a char the caller
 * supplies, holding the CharDecoderState lock; the static initializer must fill that table first.
 */
package blackwhite.wrapper;

import algorithm.Algorithm;

import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.talnora.fpl.ita.secu.bw.client.BlackWhiteAPI;
import com.talnora.fpl.ita.secu.bw.client.crypto.exceptions.CryptoException;

import unnamed.CharDecoderState;

import keyapi.KeyGeneratorApi;

import keyops.KeyUsage;
import keyops.Operation;

import logs.Loggers;

import validation.InvalidArgumentException;

import app.crypto.czd;

/**
 * An utility used to generate keys through the native layer
 */
public final class KeyGenerator extends czd implements KeyGeneratorApi {
    public static long keyMask;
    public static char[] keyChars;

    static {
        initKeys();
        KeyEvent.normalizeMetaState(0);
        KeyEvent.getDeadChar(0, 0);
        int a = 1 + 123;
        int m = a % 128;
        int n = a % 2;
    }

    /**
     * Generate a key through the native layer
     * @param alg {@link Algorithm} algorithm to be used
     * @param dm {@link KeyUsage} whose mask is passed to the key generation
     * @param keySeed optional seed; if null the key is generated without a seed
     */
    public final KeyHandle createKey(final Algorithm alg,
      final KeyUsage dm, final byte[] keySeed) throws CryptoException {
        // Passed with the decoded label to any InvalidArgumentException, so the error names the
        // operation that failed.
        final Operation method = Operation.GENERATE_KEY;
        long elapsedCpuTime = Process.getElapsedCpuTime();
        String str = decodeString((char) (5293 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
          TextUtils.getOffsetBefore("", 0), 9 - Gravity.getAbsoluteGravity(0, 0)).intern();

        Logger logger = Loggers.logger;

        if (alg == null) {
            throw new InvalidArgumentException(logger, method, str, "the argument is null");
        }

        String str2 = decodeString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23545),
          ImageFormat.getBitsPerPixel(0) + 13, ExpandableListView.getPackedPositionChild(0L) + 9).intern();
        if (dm == null) {
            throw new InvalidArgumentException(logger, method, str2, "the argument is null");
        }
        final long mask = KeyUsage.getMask(dm);
        long keyRef;
        // Generation is serialized on the shared API lock; whether a seed is given decides between
        // ioc and dvb, and both receive the algorithm id, 256 and the usage mask.
        synchronized (BlackWhiteAPI.e) {
            if (keySeed == null) {
                keyRef = ioc(alg.getId(), 256, mask, false); // key gen
            } else {
                keyRef = dvb(alg.getId(), 256, mask, false, keySeed, 1L, 1, 1L);
            }
        }
        return new KeyHandle(keyRef);
    }

    public static String decodeString(char c, int off, int len) {
        // CharDecoderState.index is a shared static, so the lock stops concurrent decodes from
        // corrupting each other's position.
        synchronized (CharDecoderState.lock) {
            CharDecoderState.index = 0; // loop count
            char[] ar = new char[len]; // output string
            char key = c;
            while (CharDecoderState.index < len) {
                int i = CharDecoderState.index;
                // The char cast keeps only the low 16 bits of i * keyMask; at position 0 the
                // product is 0, so the first char is keyChars[off] ^ c, and keyChars needs at
                // least off + len entries.
                char key2 = (char) (keyChars[off + CharDecoderState.index] ^ i * keyMask ^ key);
                ar[CharDecoderState.index] = key2;
                ++CharDecoderState.index;
            }
            String result = new String(ar);
            return result;
        }
    }

    /**
     * Called from the static initializer, so both fields are set before any decodeString call
     * reads them.
     */
    public static void initKeys() {
        keyChars = new char[]{};
        keyMask = -9199302138880668397L;
    }
}
