/*
 * Collects secure channel parameters per suite and turns them into a ParameterMap for a server
 * request. Callers add entries with addEntry and then call build. build rejects an empty builder,
 * wraps the same entry map in a ParameterMap, and passes its id-to-bytes form to ParameterHook
 * before returning it. Both methods also step two static counters that every instance shares.
 */
package channel;

import android.text.TextUtils;

import errors.ChannelException;
import errors.ChannelSetupException;
import errors.EncodingException;
import errors.ParameterException;
import hooks.ParameterHook;
import unnamed.DecryptState;
import com.talnora.fpl.ita.secu.bw.client.channel.SecureChannelSuite;

import java.util.HashMap;

public final class ChannelBuilder {
    /**
     * Every builder shares these static counters; each update takes a value modulo 128.
     */
    public static int parityCounter;
    public static int paritySeed = 1;
    /**
     * Keyed by suite, so adding a second entry for the same suite replaces the first.
     */
    public final HashMap<SecureChannelSuite, ByteSerializable> entries;
    public final byte[] marker;

    public ChannelBuilder() {
        this.entries = new HashMap<>();
        this.marker = new byte[0];
    }

    /**
     * Build the parameter maps used to request parameters from the server to open a secure channel.
     * @throws ParameterException if no entry has been added
     */
    public ParameterMap build() throws ParameterException, EncodingException, ChannelSetupException, ChannelException {
        int step = paritySeed + 33;
        parityCounter = step % 128;
        int parity = step % 2;
        // An empty builder has nothing to request, so building fails before any map is made.
        if (entries.size() == 0) {
            throw new ParameterException(decryptString("",
                    TextUtils.indexOf("", "", 0) + 24).intern());
        }
        if (marker == null) {
            throw new ParameterException(decryptString("",
                    TextUtils.getTrimmedLength("") + 10).intern());
        }
        // The map wraps this builder's own entries map, so later addEntry calls show up in the
        // returned map too.
        ParameterMap parameterMap = new ParameterMap(entries);

        // Serialising at this point means an EncodingException from any entry's toBytes surfaces
        // from build.
        ParameterHook.onParametersBuilt(parameterMap.toBytesById(), null, 1L, null, 1L, 1L, null, 1L, 1L, 1L, null);

        int nextStep = paritySeed + 101;
        parityCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return parameterMap;
    }

    /**
     * Decodes an obfuscated string, keeping the first {@code length} characters.
     */
    public static String decryptString(String encoded, int length) {
        char[] source = encoded.toCharArray();
        // DecryptState.index is static state shared with every caller, so the lock stops
        // concurrent decodes from moving each other's cursor.
        synchronized (DecryptState.lock) {
            char[] decoded = new char[source.length];
            DecryptState.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = DecryptState.index;
                if (index >= source.length) {
                    // Only the first length characters are kept, so length must not exceed the
                    // input length.
                    return new String(decoded, 0, length);
                }
                // Each pass reads a pair of characters, so the input is expected to have even
                // length.
                block[0] = source[index];
                index++;
                block[1] = source[index];
                int sum = 58224;
                // Each of the sixteen rounds rebuilds the second character from the first and the
                // running sum, then the first from the new second; char casts make all the
                // arithmetic wrap modulo 65536.
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char decodedSecond = (char) (second - (first + sum ^ (first << 4) + 5226 ^ (first >>> 5) + 8935));
                    block[1] = decodedSecond;
                    block[0] = (char) (first - ((decodedSecond >>> 5) + 6291 ^ (decodedSecond + sum ^ (decodedSecond << 4) + 65047)));
                    sum -= 40503;
                }
                int position = DecryptState.index;
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                DecryptState.index = position + 2;
            }
        }
    }

    /**
     * Add the parameters to be used to open the secure channel in the target suite
     * @param suiteIdentifier target suite
     * @param parameters to use to open the secure channel for the target suite
     */
    public void addEntry(SecureChannelSuite suiteIdentifier, ParameterBytes parameters) {
        int step = parityCounter + 29;
        paritySeed = step % 128;
        int parity = step % 2;
        entries.put(suiteIdentifier, parameters);
        int nextStep = paritySeed + 117;
        parityCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 47) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
}
