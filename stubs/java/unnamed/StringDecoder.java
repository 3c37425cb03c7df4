package unnamed;

/**
 * Stand-in for the SDK's hidden-string helper "StringDecoder" (the callers imported it from several invented
 * packages: util, strings, v, helpers, decoder, codec, text, support, decoding; all point here now).
 * It DECODES NOTHING: the text helpers only put the caller's (still hidden) prefix before the caller's
 * own message, the index helpers return the index unchanged, and the failure helpers do nothing.
 */
public final class StringDecoder {

	private StringDecoder() {
	}

	public static String concat(String prefix, Object message, StringBuilder builder) {
		return builder.append(prefix).append(message).toString();
	}

	public static String decode(String prefix, Object message, StringBuilder builder) {
		return concat(prefix, message, builder);
	}

	public static String join(String prefix, Object message, StringBuilder builder) {
		return concat(prefix, message, builder);
	}

	public static String compose(String prefix, Object message, StringBuilder builder) {
		return concat(prefix, message, builder);
	}

	public static int wrapIndex(int index, int width, int step, int modulus) {
		return index;
	}

	public static int shift(int index, int width, int step, int modulus) {
		return index;
	}

	public static int advanceIndex(int index, int width, int step, int modulus) {
		return index;
	}

	public static void failWithMessage(String message, Object target) {
	}

	public static void reportFailure(String message, Object target) {
	}
}
