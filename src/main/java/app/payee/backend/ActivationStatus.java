/*
 * Enumerates activation statuses, each carrying a string code and an English description fixed at
 * construction. Codes are plain two-digit strings or carry an AF_ prefix, as NOT_REGISTERED's
 * "AF_03" does. Several codes are shared, so a code alone does not always single out one constant.
 */
package app.payee.backend;

public enum ActivationStatus {
    OK("00", "Everything is done correctly"),
    WARN_ALREADY_ENROL("02", "One or more other device already activated for this customer"),
    ERROR_MAX_ENROL_REACHED("03", "Too many devices activated for this customer"),
    NOT_REGISTERED("AF_03", "The Authentication Factor is not registered for the current profile"),
    ERROR_INVALID_FORMAT_PIN("04", "Pin does not respect specified format"),
    DOWNLOAD_CONF_SDK_IN_PROGRESS("05", "Download of keys is in progress"),
    INSTALLATION_CONF_IN_PROGRESS("06", "Test of keys is in progress"),
    INIT_BEFORE("AF_06", "The initAuthentication method has not been called yet for the given type"),
    /**
     * WARNING_ACTIVATION_FAILURE and ERROR_ACTIVATION_FAILURE both use "07", so only the constant
     * and its description separate a wrong PIN from a failed activation.
     */
    WARNING_ACTIVATION_FAILURE("07", "PIN is not correct"),
    ERROR_ACTIVATION_FAILURE("07", "PIN is not correct and activation failed"),
    ERROR_INVALID_CONTEXT_DATA("08", "data is not correct"),
    ERROR_NO_SPACE_ON_DEVICE("09", "There is not enough space available on the device"),
    ALREADY_LISTENING("AF_09", "The scan is already in progress"),
    ERROR_MAX_OTP_REACHED("12", "Maximum input attempts for OTP reached"),
    AUTHENT_FAILED("14", "Authentication is failed"),
    ERROR_HISTORIC_PIN("15", "PIN is part of the history"),
    NO_PROFILES("16", "No profile registered or initialized on the device"),
    IDS_PANIC("81", "The intrusion detection system has detected a hostile mobile environment"),
    METHOD_ALREADY_IN_PROGRESS("82", "A method is already in progress"),
    /**
     * INVALID_APP_NAME and ERROR_INVALID_PARAM both use "86", so mapping "86" back to a constant
     * needs more than the code.
     */
    INVALID_APP_NAME("86", "The appName format is invalid"),
    ERROR_INVALID_PARAM("86", "Type is not defined in sdkDataRequest"),
    ERROR_SECURITY_TRC("90", "The device fingerprint does not match the defined security policy"),
    ERROR_NETWORK("91", "A network problem is detected"),
    ERROR_PIN_EXPIRED("92", "PIN expired"),
    ERROR_TRS_NOT_AVAILABLE("93", "Transaction not available"),
    ERROR_CHECKVERSION_FORCE("94", "Application update needed"),
    ERROR_SERVER_MAINTENANCE("95", "Application update needed"),
    ERROR_LOCKED_STATUS("96", "Current profile is locked"),
    ERROR_TIMEOUT("97", "The processing time for activation is exceeded"),
    ERROR_REVOKED_STATUS("98", "Current profile is revoked"),
    GENERIC_ERROR("99", "A generic error is detected");

    /**
     * Kept as a String so that prefixed values such as "AF_09" fit beside numeric ones such as
     * "09".
     */
    private final String code;
    private final String description;

    ActivationStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }
}
