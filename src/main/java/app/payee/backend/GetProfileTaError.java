/*
 * Outcome for a failed profile fetch, built from the GET_PROFILE_ERROR enrollment code and the
 * TaVerb of the failing operation. Equality, hash code and text form all rest on the verb alone.
 */
package app.payee.backend;

import kotlin.jvm.internal.Intrinsics;

public final class GetProfileTaError extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GetProfileTaError)) return false;
        return this.verb == ((GetProfileTaError) obj).verb;
    }

    /**
     * The superclass receives the verb before the null check below it runs.
     */
    public GetProfileTaError(TaVerb verb) {
        super(EnrollmentStatus.GET_PROFILE_ERROR.getAncvCode(), verb);
        Intrinsics.checkNotNullParameter(verb, "verb");
        EnrollmentStatus.GET_PROFILE_ERROR.getTaCode();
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
        return "TaGetProfileError(verb=" + this.verb + ")";
    }
}
