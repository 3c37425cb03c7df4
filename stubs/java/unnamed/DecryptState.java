package unnamed;

/**
 * Stand-in for the SDK's hidden-string helper state "DecryptState" (lock + loop index the callers' decode loops
 * share). It DECODES NOTHING: it only holds the fields the callers read and write.
 */
public final class DecryptState {

	public static final Object lock = new Object();

	public static int index;

	public static int length;

	private DecryptState() {
	}
}
