/*
 * Outcome for too many profiles. It passes TOO_MANY_PROFILE's getAncvCode value and the verb to
 * TaOutcome. Equality, hash and text depend only on the class and the verb, so two instances with
 * the same verb are equal. hashCode calls the verb's own hashCode, so the verb must be non-null.
 */
package app.payee.backend;

public final class TaTooManyProfilesResult extends TaOutcome {

    public final TaVerb taVerb;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaTooManyProfilesResult)) {
            return false;
        } else {
            return this.taVerb == ((TaTooManyProfilesResult)other).taVerb;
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
        return "TaTooManyProfiles(verb=" + this.taVerb + ')';
    }

    public TaTooManyProfilesResult(TaVerb verb) {
        super(EnrollmentStatus.TOO_MANY_PROFILE.getAncvCode(), verb);
        EnrollmentStatus.TOO_MANY_PROFILE.getTaCode();
        this.taVerb = verb;
    }
}
