/*
 * Outcome for too many OTPs. It passes UNHANDLED_ERROR's getAncvCode value and the verb to
 * TaOutcome. Equality, hash and text depend only on the class and the verb, so two instances with
 * the same verb are equal. hashCode calls the verb's own hashCode, so the verb must be non-null.
 */
package app.payee.backend;

public final class TaTooManyOtpResult extends TaOutcome {

    public final TaVerb taVerb;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaTooManyOtpResult)) {
            return false;
        } else {
            return this.taVerb == ((TaTooManyOtpResult)other).taVerb;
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
        return "TaTooManyOtp(verb=" + this.taVerb + ')';
    }

    public TaTooManyOtpResult(TaVerb verb) {
        super(EnrollmentStatus.UNHANDLED_ERROR.getAncvCode(), verb);
        EnrollmentStatus.UNHANDLED_ERROR.getTaCode();
        this.taVerb = verb;
    }
}
