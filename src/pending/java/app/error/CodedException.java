package app.error;

import a9.i_2;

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
        i_2.f("Provided message must not be empty.", message);
        code = errorCode;
    }

    /**
     * Creates a {@link CodedException} with a message and a cause; the error code is always 13.
     */
    public CodedException(final String message, final Exception other) {
        super(message, other);
        i_2.f("Provided message must not be empty.", message);
        code = 13;
    }
}
