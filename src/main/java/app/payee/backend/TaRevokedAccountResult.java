/*
 * Outcome for a revoked account. It passes REVOKED_ACCOUNT's getAncvCode value and the verb to
 * TaOutcome. Equality, hash and text depend only on the class and the verb, so two instances with
 * the same verb are equal. hashCode calls the verb's own hashCode, so the verb must be non-null.
 */
package app.payee.backend;

public final class TaRevokedAccountResult extends TaOutcome {

    public final TaVerb taVerb;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaRevokedAccountResult)) {
            return false;
        } else {
            return this.taVerb == ((TaRevokedAccountResult)other).taVerb;
        }
    }

    @Override
    public TaVerb getVerb() {
        return this.taVerb;
    }

    @Override
    public int hashCode() {
        return this.taVerb.hashCode();
    }

    @Override
    public String toString() {
        return "TaRevokedAccount(verb=" + this.taVerb + ')';
    }

    public TaRevokedAccountResult(TaVerb verb) {
        super(EnrollmentStatus.REVOKED_ACCOUNT.getAncvCode(), verb);
        EnrollmentStatus.REVOKED_ACCOUNT.getTaCode();
        this.taVerb = verb;
    }
}
