package unnamed;

/**
 * Stand-in for the SDK's lost private hidden-string helpers (decodeFromString, decodeFromInts, resolveText,
 * resolveCodedText, decodeText, decodeIntArray, decodeIntArrayString, decodeInts, decode), each called as
 * helper(hiddenData, key, out) and expected to leave its text in out[0]. It DECODES NOTHING: out[0] gets an
 * empty text, whatever the data and key. Callers take these names by a static import of this class.
 */
public final class HiddenText {

	private HiddenText() {
	}

	private static void none(Object[] out) {
		out[0] = "";
	}

	public static void decodeFromString(String data, int key, Object[] out) {
		none(out);
	}

	public static void decodeFromInts(int[] data, int key, Object[] out) {
		none(out);
	}

	public static void resolveText(String data, int key, Object[] out) {
		none(out);
	}

	public static void resolveCodedText(int[] data, int key, Object[] out) {
		none(out);
	}

	public static void decodeText(String data, int key, Object[] out) {
		none(out);
	}

	public static void decode(String data, int key, Object[] out) {
		none(out);
	}

	public static void decodeIntArray(int[] data, int key, Object[] out) {
		none(out);
	}

	public static void decodeIntArrayString(int[] data, int key, Object[] out) {
		none(out);
	}

	public static void decodeInts(int[] data, int key, Object[] out) {
		none(out);
	}
}
