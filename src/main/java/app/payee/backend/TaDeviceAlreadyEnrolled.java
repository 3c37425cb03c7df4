/*
 * Outcome for a device that is already enrolled, passing the DEVICE_ALREADY_ENROLLED ancv code and
 * its verb to TaOutcome. equals and hashCode use only the verb, so instances with the same verb
 * behave as one value in sets and as map keys.
 */
package app.payee.backend;

public final class TaDeviceAlreadyEnrolled extends TaOutcome {
    public final TaVerb verb;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof TaDeviceAlreadyEnrolled) && this.verb == ((TaDeviceAlreadyEnrolled) obj).verb;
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
        return "TaDeviceAlreadyEnrolled(verb=" + this.verb + ")";
    }

    public TaDeviceAlreadyEnrolled(TaVerb verb) {
        super(EnrollmentStatus.DEVICE_ALREADY_ENROLLED.getAncvCode(), verb);
        EnrollmentStatus.DEVICE_ALREADY_ENROLLED.getTaCode();
        this.verb = verb;
    }
}
