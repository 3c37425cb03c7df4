package unnamed;

/**
 * Stand-in for the SDK's hidden-string block-cipher state "BlockDecoderState" (lock, loop index and the two
 * block halves the callers' loops use). It DECODES NOTHING: swapKey leaves the key untouched and
 * roundFunction returns 0.
 */
public final class BlockDecoderState {

	public static final Object lock = new Object();

	public static int index;

	public static int left;

	public static int right;

	private BlockDecoderState() {
	}

	public static void swapKey(int[] key) {
	}

	public static int roundFunction(int half) {
		return 0;
	}
}
