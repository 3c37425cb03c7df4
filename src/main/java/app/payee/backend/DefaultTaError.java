package app.payee.backend;

/**
 * Carries neither a code nor a verb; both are passed to TaResult2 as null.
 */
public final class DefaultTaError extends TaResult2 {
    public static final DefaultTaError INSTANCE = new DefaultTaError();

    public DefaultTaError() {
        super(null, null);
    }
}
