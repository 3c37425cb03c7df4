package unnamed;

/**
 * Stand-in for the SDK's lost string-building helper (compiler-outlined): appends the text to the
 * builder and returns the result. It holds no hidden text.
 */
public final class TextJoiner {

	private TextJoiner() {
	}

	public static String join(String last, StringBuilder builder) {
		return builder.append(last).toString();
	}
}
