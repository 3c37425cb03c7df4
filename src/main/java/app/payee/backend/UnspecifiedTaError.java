/*
 * A second TaOutcome whose two superclass arguments are both null, shared through INSTANCE.
 */
package app.payee.backend;

public final class UnspecifiedTaError extends TaOutcome {
    public static final UnspecifiedTaError INSTANCE = new UnspecifiedTaError();

    public UnspecifiedTaError() {
        super(null, null);
    }
}
