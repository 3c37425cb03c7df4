package unnamed;

/**
 * Stand-in for the SDK's lost string-building helper (compiler-outlined): a builder started with the
 * given text. It holds no hidden text.
 */
public final class StringPrefixHelper {

	private StringPrefixHelper() {
	}

	public static StringBuilder startWith(String start) {
		return new StringBuilder().append(start);
	}
}
