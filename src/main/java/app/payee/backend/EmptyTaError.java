package app.payee.backend;

/**
 * Carries neither a code nor a verb; both are passed to TaResult2 as null.
 */
public final class EmptyTaError extends TaResult2 {
    public static final EmptyTaError INSTANCE = new EmptyTaError();

    public EmptyTaError() {
        super(null, null);
    }
}
