/*
 * Builds the SDK version and extended version text by decrypting char pairs with a TEA-like block
 * routine, under a lock shared through StateHolderD. The two public methods also step two static
 * counters modulo 128. Each decrypt length is derived from a platform value such as the sign of
 * the uptime or a ViewConfiguration size. getExtendedSDKVersion compares two decrypted strings to
 * choose an empty or a decrypted suffix, then passes a base text, a new builder and that suffix to
 * StringBuilderHelper.appendAndGet.
 */
package com.alremex.bfi.wta.high.filtered;

import app.cipher.StateHolderD;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import helper.StringBuilderHelper;

// Provides the SDK version strings, which are stored encrypted
public class Filtered {
	
	/**
	 * The % 128 steps keep these counters in 0..127; each method reads one counter and writes the
	 * other.
	 */
	private static int stateSeed = 1;
	private static int stateIndex = 0;
	// keys for the string decryption
    private static char keyMaskA;
    private static char keyMaskB;
    private static char keyMaskD;
    private static char keyMaskE;

    static {

        keyMaskA = 26294;

        keyMaskB = 43907;

        keyMaskD = 42498;

        keyMaskE = 39243;

    }
    
	public static String getExtendedSDKVersion()
    {
        int next = stateSeed + 71;
        stateIndex = next % 128;
        int parity = next % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime is above zero, so Long.signum gives 1 and the length passed is 7.
        String version = decrypt("", Long.signum(uptimeMillis) + 6).intern();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        String suffix;
        if (version.equals(decrypt("", Long.signum(packedPosition) + 8).intern())) {
            next = stateIndex + 77;
            stateSeed = next % 128;
            parity = next % 2;
            suffix = "";
        } else {
            // Shifting right by 16 turns any pressed-state duration below 65536 into 0, which
            // gives a length of 8.
            suffix = decrypt("", 8 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
            next = stateSeed + 3;
            stateIndex = next % 128;
            parity = next % 2;
        }
        StringBuilder stringbuilder = new StringBuilder();
        // An edge slop below 65536 shifts to 0, so this base text is decrypted with length 6.
        return StringBuilderHelper.appendAndGet(decrypt("", 6 - (ViewConfiguration.getEdgeSlop() >> 16)), stringbuilder,
                suffix);
    }

    // Decrypts a string stored as pairs of chars with 16 TEA-like rounds and keeps the first length chars
    private static String decrypt(String encoded, int length)
    {
        // Input is read two chars at a time, so its length must be even, and the requested length
        // must not exceed the input length.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        // The read position lives in the shared StateHolderD.index and is reset to 0 here; holding
        // the lock stops other users of that state from moving it mid-loop.
        synchronized (StateHolderD.lock) {
            char[] output = new char[input.length];
            StateHolderD.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = StateHolderD.index;
                if (index >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // Each pair runs 16 rounds, and each half is updated from the other using the four
                // masks. sum starts at 58224 and drops by 40503 per round in full int arithmetic;
                // only the results are cut to char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyMaskB ^ (first >>> 5) + keyMaskA));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyMaskE;
                    block[0] = (char) (first - ((newSecond >>> 5) + keyMaskD ^ mixed));
                    sum -= 40503;
                }
                int position = StateHolderD.index;
                output[position] = block[0];
                output[position + 1] = block[1];
                // Advancing by two keeps the output aligned with the pair just read; the loop ends
                // when the index reaches the input length.
                StateHolderD.index = position + 2;
            }
        }
    }

	public static String getSDKVersion()
    {
    	int next = stateSeed + 85;
    	stateIndex = next % 128;
    	// (cond ? 48 : 31) != 31 holds only when next is odd. Odd gives 76 shifted by touch slop
    	// minus 122; even gives 6 minus touch slop shifted right by 8. Starting from stateSeed 1,
    	// next is 86, so the even branch is taken.
    	return decrypt("",
    			(next % 2 != 0 ? 48 : 31) != 31 ? 76 << (ViewConfiguration.getTouchSlop() - 122)
    			: 6 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
    }
    
}
