/*
 * Outcome that reports the UNHANDLED_ERROR ancv code to TaOutcome while keeping the raw taCode;
 * equality compares taCode null-safely and the verb by identity.
 */
package app.payee.backend;

import kotlin.jvm.internal.Intrinsics;

public final class TaUnhandledError extends TaOutcome {
    public final String taCode;
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaUnhandledError)) {
            return false;
        }
        TaUnhandledError other = (TaUnhandledError) obj;
        return Intrinsics.areEqual(this.taCode, other.taCode) && this.verb == other.verb;
    }

    @Override
    public final TaVerb getVerb() {
        return this.verb;
    }

    @Override
    public final int hashCode() {
        // A null taCode contributes 0, so the hash is just the verb's; otherwise taCode's hash is
        // multiplied by 31 before the verb's hash is added.
        return this.verb.hashCode() + ((taCode == null ? 0 : taCode.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TaUnhandledError(taCode=" + this.taCode + ", verb=" + this.verb + ")";
    }

    public TaUnhandledError(String taCode, TaVerb verb) {
        super(EnrollmentStatus.UNHANDLED_ERROR.getAncvCode(), verb);
        this.taCode = taCode;
        this.verb = verb;
    }
}
