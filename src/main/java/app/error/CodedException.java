package app.error;

import com.google.android.gms.common.internal.Preconditions;

/**
 * An exception that carries an integer error code.
 */
public final class CodedException extends Exception {

    /**
     * The error code of this exception.
     */
    public final int code;

    /**
     * Creates a {@link CodedException} with a message and an error code.
     */
    public CodedException(final String message, final int errorCode) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        code = errorCode;
    }

    /**
     * Creates a {@link CodedException} with a message and a cause; the error code is always 13.
     */
    public CodedException(final String message, final Exception other) {
        super(message, other);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        code = 13;
    }
}
