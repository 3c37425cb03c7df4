/*
 * Outcome for an unsupported OS, giving TaOutcome the UNSUPPORTED_OS ancv code and the verb;
 * equals and hashCode rely on the verb alone, so two instances differ only when their verbs do.
 */
package app.payee.backend;

public final class TaUnsupportedOS extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TaUnsupportedOS) && this.verb == ((TaUnsupportedOS) obj).verb;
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
        return "TaUnsupportedOS(verb=" + this.verb + ")";
    }

    public TaUnsupportedOS(TaVerb verb) {
        super(EnrollmentStatus.UNSUPPORTED_OS.getAncvCode(), verb);
        EnrollmentStatus.UNSUPPORTED_OS.getTaCode();
        this.verb = verb;
    }
}
