package app.payee.backend;

/**
 * The no-argument constructor leaves ancvCode and verb null.
 */
public abstract class TaResult2 {

    public final String ancvCode;

    public final TaVerb verb;

    public TaVerb getVerb() {
        return this.verb;
    }

    public TaResult2(String ancvCode, TaVerb verb) {
        this.ancvCode = ancvCode;
        this.verb = verb;
    }

    public TaResult2() {
        this((String)null, (TaVerb)null);
    }
}
