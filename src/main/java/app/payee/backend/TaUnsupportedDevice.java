/*
 * Outcome for an unsupported device, giving TaOutcome the UNSUPPORTED_DEVICE ancv code and the
 * verb; equals and hashCode rely on the verb alone, so two instances differ only when their verbs
 * do.
 */
package app.payee.backend;

public final class TaUnsupportedDevice extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TaUnsupportedDevice) && this.verb == ((TaUnsupportedDevice) obj).verb;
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
        return "TaUnsupportedDevice(verb=" + this.verb + ")";
    }

    public TaUnsupportedDevice(TaVerb verb) {
        super(EnrollmentStatus.UNSUPPORTED_DEVICE.getAncvCode(), verb);
        EnrollmentStatus.UNSUPPORTED_DEVICE.getTaCode();
        this.verb = verb;
    }
}
