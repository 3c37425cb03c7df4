package validation;

import errors.ParameterException;

/**
 * Failure of a required argument that is null (support.ArgumentChecks.checkNotNull): a parameter
 * failure, as ParameterBytes declares.
 */
public class NullArgumentException extends ParameterException {

    public final String version;

    public NullArgumentException(String version, String message) {
        super(message);
        this.version = version;
    }
}
