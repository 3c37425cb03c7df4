/*
 * Abstract base holding an ancvCode and a TaVerb, both fixed at construction; getVerb returns the
 * verb.
 */
package app.payee.backend;

/**
 * The no-argument constructor leaves ancvCode and verb null.
 */
public abstract class TaOutcome {

    public final String ancvCode;

    public final TaVerb verb;

    public TaVerb getVerb() {
        return this.verb;
    }

    public TaOutcome(String ancvCode, TaVerb verb) {
        this.ancvCode = ancvCode;
        this.verb = verb;
    }

    public TaOutcome() {
        // The casts pick the two-argument constructor for the null literals.
        this((String)null, (TaVerb)null);
    }
}
