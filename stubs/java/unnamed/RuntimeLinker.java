package unnamed;

import java.util.HashMap;

/**
 * Stand-in for the SDK's hidden reflective-lookup helper (the class whose name is worked out from
 * (int, int, char) triples). It decodes nothing: every lookup fails, so only the calling code compiles.
 */
public final class RuntimeLinker {

	public static final HashMap<Integer, Object> methodCache = new HashMap<>();

	private RuntimeLinker() {
	}

	public static Object loadClass(int offset, int length, char seed) {
		throw new IllegalStateException("hidden class names are not decoded");
	}
}
