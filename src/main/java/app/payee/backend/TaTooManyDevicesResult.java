/*
 * Outcome for too many enrolled devices. It passes TOO_MANY_ENROLLED_DEVICE's getAncvCode value
 * and the verb to TaOutcome. Equality, hash and text depend only on the class and the verb, so two
 * instances with the same verb are equal. hashCode calls the verb's own hashCode, so the verb must
 * be non-null.
 */
package app.payee.backend;

public final class TaTooManyDevicesResult extends TaOutcome {

    public final TaVerb taVerb;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TaTooManyDevicesResult)) {
            return false;
        } else {
            return this.taVerb == ((TaTooManyDevicesResult)other).taVerb;
        }
    }

    @Override
    public TaVerb getVerb() {
        return this.taVerb;
    }

    @Override
    public int hashCode() {
        return this.taVerb.hashCode();
    }

    @Override
    public String toString() {
        return "TaTooManyEnrolledDevices(verb=" + this.taVerb + ')';
    }

    public TaTooManyDevicesResult(TaVerb verb) {
        super(EnrollmentStatus.TOO_MANY_ENROLLED_DEVICE.getAncvCode(), verb);
        EnrollmentStatus.TOO_MANY_ENROLLED_DEVICE.getTaCode();
        this.taVerb = verb;
    }
}
