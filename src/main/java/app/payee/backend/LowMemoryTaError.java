/*
 * Outcome for low device memory, using LOW_MEMORY's code with the TaVerb of the operation. The
 * verb alone fixes equality, hash code and toString.
 */
package app.payee.backend;

import kotlin.jvm.internal.Intrinsics;

public final class LowMemoryTaError extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LowMemoryTaError)) return false;
        return this.verb == ((LowMemoryTaError) obj).verb;
    }

    /**
     * The null check on verb follows the super call, so TaOutcome sees the verb first.
     */
    public LowMemoryTaError(TaVerb verb) {
        super(EnrollmentStatus.LOW_MEMORY.getAncvCode(), verb);
        Intrinsics.checkNotNullParameter(verb, "verb");
        EnrollmentStatus.LOW_MEMORY.getTaCode();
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
        return "TaLowMemory(verb=" + this.verb + ")";
    }
}
