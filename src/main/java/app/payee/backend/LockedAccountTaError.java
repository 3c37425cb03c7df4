/*
 * Outcome for a locked account: LOCKED_ACCOUNT's code plus a TaVerb, with equals and hashCode
 * decided by the verb alone.
 */
package app.payee.backend;

import kotlin.jvm.internal.Intrinsics;

public final class LockedAccountTaError extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Compares the verbs with ==, so equality means holding the same TaVerb object.
        if (!(obj instanceof LockedAccountTaError)) return false;
        return this.verb == ((LockedAccountTaError) obj).verb;
    }

    /**
     * Passes the code and the verb up before checking the verb for null.
     */
    public LockedAccountTaError(TaVerb verb) {
        super(EnrollmentStatus.LOCKED_ACCOUNT.getAncvCode(), verb);
        Intrinsics.checkNotNullParameter(verb, "verb");
        EnrollmentStatus.LOCKED_ACCOUNT.getTaCode();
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
        return "TaLockedAccount(verb=" + this.verb + ")";
    }
}
