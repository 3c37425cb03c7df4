/*
 * Outcome for an expired PIN, built from PIN_CODE_EXPIRED's code and a TaVerb. Equality and hash
 * code depend on the verb only.
 */
package app.payee.backend;

import kotlin.jvm.internal.Intrinsics;

public final class PinCodeExpiredTaError extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PinCodeExpiredTaError)) return false;
        return this.verb == ((PinCodeExpiredTaError) obj).verb;
    }

    /**
     * The code and the verb reach TaOutcome before the verb is checked for null, and getVerb later
     * returns this same verb.
     */
    public PinCodeExpiredTaError(TaVerb verb) {
        super(EnrollmentStatus.PIN_CODE_EXPIRED.getAncvCode(), verb);
        Intrinsics.checkNotNullParameter(verb, "verb");
        EnrollmentStatus.PIN_CODE_EXPIRED.getTaCode();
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
        return "TaPinCodeExpired(verb=" + this.verb + ")";
    }
}
