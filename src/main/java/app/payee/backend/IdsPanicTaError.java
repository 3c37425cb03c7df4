/*
 * Outcome for an intrusion-detection panic, carrying the IDS_PANIC enrollment code and the TaVerb
 * it arose under. Two instances are equal when their verbs are the same object.
 */
package app.payee.backend;

import kotlin.jvm.internal.Intrinsics;

public final class IdsPanicTaError extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IdsPanicTaError)) return false;
        return this.verb == ((IdsPanicTaError) obj).verb;
    }

    /**
     * TaOutcome gets the code and the verb first, and a null verb is rejected only afterwards.
     */
    public IdsPanicTaError(TaVerb verb) {
        super(EnrollmentStatus.IDS_PANIC.getAncvCode(), verb);
        Intrinsics.checkNotNullParameter(verb, "verb");
        EnrollmentStatus.IDS_PANIC.getTaCode();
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
        return "TaIdsPanic(verb=" + this.verb + ")";
    }
}
