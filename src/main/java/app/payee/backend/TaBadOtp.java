/*
 * Outcome that passes the UNHANDLED_ERROR ancv code and its verb to TaOutcome; equality and
 * hashCode depend only on the verb, so two TaBadOtp values with the same verb are equal.
 */
package app.payee.backend;

public final class TaBadOtp extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TaBadOtp) && this.verb == ((TaBadOtp) obj).verb;
    }

    @Override
    public final TaVerb getVerb() {
        return this.verb;
    }

    @Override
    public final int hashCode() {
        return this.verb.hashCode();
    }

    @Override
    public final String toString() {
        return "TaBadOtp(verb=" + this.verb + ")";
    }

    public TaBadOtp(TaVerb verb) {
        super(EnrollmentStatus.UNHANDLED_ERROR.getAncvCode(), verb);
        EnrollmentStatus.UNHANDLED_ERROR.getTaCode();
        this.verb = verb;
    }
}
