package app.payee.backend;

public final class UnspecifiedTaError extends TaResult2 {
    /**
     * Holds neither code nor verb, so reuse INSTANCE instead of constructing new ones.
     */
    public static final UnspecifiedTaError INSTANCE = new UnspecifiedTaError();

    public UnspecifiedTaError() {
        super(null, null);
    }
}
