/*
 * Outcome for an expired OTP. Unlike the other verb-carrying outcomes, it has no dedicated status
 * and reuses UNHANDLED_ERROR's code, together with the TaVerb of the failing operation. The verb
 * alone decides equals and hashCode.
 */
package app.payee.backend;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiredOtpTaError extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExpiredOtpTaError)) return false;
        return this.verb == ((ExpiredOtpTaError) obj).verb;
    }

    /**
     * TaOutcome receives the code and the verb before the null check here runs.
     */
    public ExpiredOtpTaError(TaVerb verb) {
        super(EnrollmentStatus.UNHANDLED_ERROR.getAncvCode(), verb);
        Intrinsics.checkNotNullParameter(verb, "verb");
        EnrollmentStatus.UNHANDLED_ERROR.getTaCode();
        this.verb = verb;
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
        return "TaExpiredOtp(verb=" + this.verb + ")";
    }
}
