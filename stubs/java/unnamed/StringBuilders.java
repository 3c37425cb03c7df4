package unnamed;

/**
 * Stand-in for the SDK's lost string-building helper (compiler-outlined): a builder started with the
 * given text. It holds no hidden text.
 */
public final class StringBuilders {

	private StringBuilders() {
	}

	public static StringBuilder of(String start) {
		return new StringBuilder(start);
	}
}
