package validation;

/**
 * Checked failure of a required argument that is null (support.ArgumentChecks.checkNotNull).
 */
public class NullArgumentException extends Exception {

    public final String version;

    public NullArgumentException(String version, String message) {
        super(message);
        this.version = version;
    }
}
