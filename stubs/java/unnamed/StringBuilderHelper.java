package unnamed;

/**
 * Stand-in for the SDK's lost string-building helpers (compiler-outlined): each appends its texts, in
 * the order given, to the builder and returns the result. They hold no hidden text.
 */
public final class StringBuilderHelper {

	private StringBuilderHelper() {
	}

	public static String appendAndGet(String first, StringBuilder builder, String second) {
		return builder.append(first).append(second).toString();
	}

	public static String appendAndBuild(String first, StringBuilder builder, String second) {
		return builder.append(first).append(second).toString();
	}
}
