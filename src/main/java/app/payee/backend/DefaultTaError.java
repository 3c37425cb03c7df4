package app.payee.backend;

/**
 * Carries neither a code nor a verb; both are passed to TaOutcome as null.
 */
public final class DefaultTaError extends TaOutcome {
    public static final DefaultTaError INSTANCE = new DefaultTaError();

    public DefaultTaError() {
        super(null, null);
    }
}
