package app.payee.backend;

/**
 * Carries neither a code nor a verb; both are passed to TaOutcome as null.
 */
public final class EmptyTaError extends TaOutcome {
    public static final EmptyTaError INSTANCE = new EmptyTaError();

    public EmptyTaError() {
        super(null, null);
    }
}
