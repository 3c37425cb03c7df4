/*
 * TaOutcome whose two superclass arguments are both null, shared through INSTANCE.
 */
package app.payee.backend;

public final class AbsentTaError extends TaOutcome {
    public static final AbsentTaError INSTANCE = new AbsentTaError();

    public AbsentTaError() {
        super(null, null);
    }
}
