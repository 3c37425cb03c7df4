/*
 * Lists the biometric key states a repository can report, each carrying a status string equal to
 * its own constant name and read back through getStatus.
 */
package app.payee.backend;

public enum BiometricKeyState {
    OS_TOO_OLD("OS_TOO_OLD"),
    NOT_AVAILABLE("NOT_AVAILABLE"),
    NOT_SECURED("NOT_SECURED"),
    NO_FINGERPRINTS("NO_FINGERPRINTS"),
    PERMISSION_NOT_GRANTED("PERMISSION_NOT_GRANTED"),
    HARDWARE_UNAVAILABLE("HARDWARE_UNAVAILABLE"),
    KEY_INVALIDATED("KEY_INVALIDATED"),
    ALREADY_REGISTERED("ALREADY_REGISTERED"),
    NOT_REGISTERED("NOT_REGISTERED"),
    ALREADY_INITIALIZED("ALREADY_INITIALIZED");
    
    /**
     * The Companion holder declares no members.
     */
    public static final Companion Companion = new Companion();
    private final String status;

    public static final class Companion {
    }

    BiometricKeyState(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}
