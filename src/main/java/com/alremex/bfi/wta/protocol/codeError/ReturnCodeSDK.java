/*
 * Lists the SDK's return codes as enum constants, each holding a code and a label that getCode and
 * getLabel read back. The fields are not final and each constant exists only once, so a setCode or
 * setLabel call changes what every later reader of that constant sees until it is set again.
 * CodeErrorGetter.getErrorCodeHigh scans values() in declaration order and returns the first
 * constant whose current code equals the uniform code, so the order of the constants decides which
 * one a shared code resolves to.
 */
package com.alremex.bfi.wta.protocol.codeError;

/**
 * Return codes of the SDK, each a string code with an English label, sent back to the app in
 * {@code SdkCommonResponse} (sdkReturnCode / sdkReturnLabel).
 * <p>
 * Codes are strings, compared as text: "AF_" codes belong to the authentication factors, and one
 * code may stand for several constants (07, 81, 86, 99...), so a code alone does not name a
 * constant. The codes the app knows (app.payee.backend.ActivationStatus, TaResultCode,
 * EnrollmentStatus) are the same here; the parameter checks all answer 86, the configuration
 * file checks 11, the safe failures 81 and the technical failures 99.
 * <p>
 * {@link #setCode(String)} / {@link #setLabel(String)} change the shared constant: a server code
 * with no mapping or a network failure is carried by ERROR_TECHNICAL / ERROR_NETWORK this way.
 */
public enum ReturnCodeSDK {

	/**
	 * OK is the first constant declared with "00", so getErrorCodeHigh("0") (uniformed to "00")
	 * and getErrorCodeHigh("00") return OK, never OK_ALREADY_REGISTERED, PROFILE_ACTIVATED or
	 * WARN_CHECKVERSION_RECOMMENDED, while their codes are unchanged.
	 */
	OK("00", "Everything is done correctly"),
	OK_ALREADY_REGISTERED("00", "The Authentication Factor is already registered for the current profile"),
	/**
	 * These two OK constants carry "AF_" codes, not "00". OK_NOT_REGISTERED shares "AF_03" with
	 * AF_03_NOT_REGISTERED and is declared first, so a lookup of "AF_03" returns
	 * OK_NOT_REGISTERED.
	 */
	OK_ALREADY_INITIALIZED("AF_05", "The Authentication Factor registration is initialized, not yet registered"),
	OK_NOT_REGISTERED("AF_03", "The Authentication Factor is not registered for the current profile"),
	PROFILE_ACTIVATED("00", "The profile is activated"),

	WARN_ALREADY_ENROL("02", "One or more other device already activated for this customer"),
	ERROR_MAX_ENROL_REACHED("03", "Too many devices activated for this customer"),
	ERROR_INVALID_FORMAT_PIN("04", "Pin does not respect specified format"),
	/**
	 * These two constants have the same names as the first two
	 * TAActivationCallback.ProfileActivationStatus steps, but a code lookup by "05" or "06"
	 * returns these constants.
	 */
	DOWNLOAD_CONF_SDK_IN_PROGRESS("05", "Download of keys is in progress"),
	INSTALLATION_CONF_IN_PROGRESS("06", "Test of keys is in progress"),
	/**
	 * Three constants share "07", and a lookup of "7" or "07" returns WARNING_ACTIVATION_FAILURE.
	 * ERROR_ACTIVATION_FAILURE and ACTIVATION_CANCELED are reached only by naming them.
	 */
	WARNING_ACTIVATION_FAILURE("07", "PIN is not correct"),
	ERROR_ACTIVATION_FAILURE("07", "PIN is not correct and activation failed"),
	ACTIVATION_CANCELED("07", "The activation has been canceled"),
	ERROR_INVALID_CONTEXT_DATA("08", "data is not correct"),
	/**
	 * The constant of CodeErrorServer with this name is "01", but no constant here is declared
	 * with "01". So getErrorCodeHigh("01"), and also "1" once it is uniformed, falls back to
	 * ERROR_TECHNICAL.
	 */
	WARN_CHECKVERSION_RECOMMENDED("00", "Application update recommended"),

	/**
	 * All twelve configuration checks share "11", so a lookup of "11" returns MISSING_CONFIG_FILE.
	 * The label is what tells the checks apart.
	 */
	MISSING_CONFIG_FILE("11", "The configuration file is missing"),
	INVALID_CONFIG_FILE("11", "The configuration file is invalid"),
	MISSING_APPNAME_IN_FILE("11", "The appName is missing in the configuration file"),
	INVALID_APPNAME_IN_FILE("11", "The appName is invalid in the configuration file"),
	MISSING_SERVER_ADDRESS_PARAM_IN_FILE("11", "The server address is missing in the configuration file"),
	INVALID_SERVER_ADDRESS_IN_FILE("11", "The server address is invalid in the configuration file"),
	MISSING_CERTIFICATE_PATH_IN_FILE("11", "The certificate path is missing in the configuration file"),
	INVALID_CERTIFICATE_PATH_IN_FILE("11", "The certificate path is invalid in the configuration file"),
	MISSING_HASH_LIST_IN_FILE("11", "The hash list is missing in the configuration file"),
	INVALID_HASH_LIST_IN_FILE("11", "The hash list is invalid in the configuration file"),
	MISSING_SUPPORTED_PIN_IN_FILE("11", "The supported PIN is missing in the configuration file"),
	INVALID_SUPPORTED_PIN_IN_FILE("11", "The supported PIN is invalid in the configuration file"),

	ERROR_MAX_OTP_REACHED("12", "Maximum input attempts for OTP reached"),
	ERROR_EXPIRED_OTP("13", "OTP expired"),
	ERROR_INCORRECT_OTP("14", "OTP is not correct"),
	/**
	 * ERROR_INVALID_PIN shares "14" with ERROR_INCORRECT_OTP, so a lookup of "14" returns
	 * ERROR_INCORRECT_OTP. The other constant, INVALID_PIN, is an "86" parameter check.
	 */
	ERROR_INVALID_PIN("14", "Authentication is failed"),
	ERROR_HISTORIC_PIN("15", "PIN is part of the history"),
	NO_PROFILES("16", "No profile registered or initialized on the device"),

	/**
	 * A lookup of "81" returns SAFE_FAILED_PANICKED, the first constant of this group.
	 */
	SAFE_FAILED_PANICKED("81", "The intrusion detection system has detected a hostile mobile environment"),
	SAFE_FAILED_NOT_INIT("81", "The safe is not initialized"),
	SAFE_FAILED("81", "The safe failed"),
	SAFE_NOT_READY("81", "The safe is not ready"),
	SAFE_INSTANCE_FAILED("81", "The safe instance could not be created"),
	SAFE_INITIALIZED("81", "The safe is already initialized"),
	SAFE_EXPIRED("81", "The safe is expired"),
	SAFE_ERROR("81", "The safe answered an error"),
	SAFE_BLOCKED("81", "The safe is blocked"),
	SAFE_UNKNOWN_STATE("81", "The safe is in an unknown state"),

	/**
	 * A lookup of "86" returns MISSING_REQUEST_LIST, the first of the parameter checks.
	 */
	MISSING_REQUEST_LIST("86", "The request list is missing"),
	MISSING_TYPE("86", "Type is not defined in sdkDataRequest"),
	INVALID_TYPE("86", "Type is invalid in sdkDataRequest"),
	MULTIPLE_TYPE("86", "Type is defined more than once in sdkDataRequest"),
	MISSING_KEY("86", "Key is not defined in sdkDataRequest"),
	MULTIPLE_KEY("86", "Key is defined more than once in sdkDataRequest"),
	MISSING_DATA("86", "Data is not defined in sdkDataRequest"),
	UNEXPECTED_DATA("86", "Data is not expected in sdkDataRequest"),
	MISSING_TOKEN("86", "The token is missing"),
	INVALID_TOKEN("86", "The token is invalid"),
	MISSING_TOKEN_SIGN("86", "The token signature is missing"),
	INVALID_TOKEN_SIGN("86", "The token signature is invalid"),
	INVALID_JETON_CA("86", "The activation token is invalid"),
	MISSING_LOGIN("86", "The login is missing"),
	INVALID_LOGIN("86", "The login is invalid"),
	INVALID_OTP("86", "The OTP format is invalid"),
	MISSING_ACTIVATION_CODE("86", "The activation code is missing"),
	INVALID_ACTIVATION_CODE("86", "The activation code is invalid"),
	MULTIPLE_CODE("86", "The code is defined more than once in sdkDataRequest"),
	MISSING_PIN("86", "The PIN is missing"),
	INVALID_PIN("86", "The PIN is invalid"),
	UNEXPECTED_PIN("86", "The PIN is not expected"),
	MISSING_TRANSACTION_ID("86", "The transaction identifier is missing"),
	INVALID_TRANSACTION_ID("86", "The transaction identifier is invalid"),
	INVALID_QR_CODE("86", "The QR code is invalid"),
	INVALID_PROFILE_NAME("86", "The profile name is invalid"),
	INVALID_DEVICE_NAME("86", "The device name is invalid"),
	INVALID_APPNAME("86", "The appName format is invalid"),
	INVALID_TIMER("86", "The timer is invalid"),
	MISSING_CALLBACKS("86", "The callbacks are missing"),
	INVALID_CALLBACKS("86", "The callbacks are invalid"),
	INVALID_ACTIVATION_CALLBACK("86", "The activation callback is invalid"),
	MISSING_ACTIVITY("86", "The activity is missing"),
	INVALID_ACTIVITY("86", "The activity is invalid"),
	INVALID_PROMPT_CONFIG("86", "The biometric prompt configuration is invalid"),

	/**
	 * Codes 92 to 98 match the numeric CodeErrorServer constants of the same names, so
	 * getErrorCodeHigh("92") returns ERROR_PIN_EXPIRED.
	 */
	ERROR_SECURITY_TRC("90", "The device fingerprint does not match the defined security policy"),
	/**
	 * The default label is the same text as CodeErrorNetwork.UNKNOWN's label.
	 */
	ERROR_NETWORK("91", "A network problem is detected"),
	ERROR_PIN_EXPIRED("92", "PIN expired"),
	ERROR_TRS_NOT_AVAILABLE("93", "Transaction not available"),
	ERROR_CHECKVERSION_FORCE("94", "Application update needed"),
	ERROR_SERVER_MAINTENANCE("95", "Server in maintenance"),
	ERROR_LOCKED_STATUS("96", "Current profile is locked"),
	ERROR_TIMEOUT("97", "The processing time for activation is exceeded"),
	ERROR_REVOKED_STATUS("98", "Current profile is revoked"),

	/**
	 * ERROR_TECHNICAL is the fallback of getErrorCodeHigh. If its code is replaced, a lookup of
	 * "99" returns SDK_INIT_FAILED, the next constant with "99".
	 */
	ERROR_TECHNICAL("99", "A generic error is detected"),
	SDK_INIT_FAILED("99", "The SDK initialization failed"),
	DECRYPTION_FAILURE("99", "The decryption failed"),
	MIGRATION_FAILURE("99", "The migration failed"),
	/**
	 * MIGRATION_NO_NETWORK carries "91" inside the "99" group. ERROR_NETWORK is declared earlier,
	 * so "91" resolves to ERROR_NETWORK.
	 */
	MIGRATION_NO_NETWORK("91", "The migration needs the network"),
	BW_MIGRATE_FAILED("99", "The migration of the white-box keys failed"),
	BW_MIGRATION_RETRIEVAL_FAILED("99", "The white-box keys to migrate could not be read"),
	IDENTIFIER_ERROR("99", "The identifier could not be read"),
	TERMINAL_INFORMATION_ERROR("99", "The terminal information could not be read"),
	FAILED_CKEY_WRITING("99", "The challenge key could not be written"),
	FAILED_AKEY_WRITING("99", "The authentication key could not be written"),
	TEST_AUTHENTICATION_ERROR("99", "The test authentication failed"),
	FAILED_FINALIZING_ACTIVATION("99", "The activation could not be finalized"),

	/**
	 * uniformCode leaves these multi-character codes unchanged. A lookup of "AF_02" returns
	 * AF_02_HARDWARE_UNAVAILABLE, the first of the four constants that share that code.
	 */
	AF_01_NOT_AVAILABLE("AF_01", "The Authentication Factor is not available on this device"),
	AF_02_HARDWARE_UNAVAILABLE("AF_02", "The fingerprint hardware is unavailable"),
	AF_02_NO_FINGERPRINTS("AF_02", "No fingerprint is enrolled on the device"),
	AF_02_NOT_SECURED("AF_02", "The device is not secured by a lock screen"),
	AF_02_PERMISSION_NOT_GRANTED("AF_02", "The fingerprint permission is not granted"),
	AF_03_NOT_REGISTERED("AF_03", "The Authentication Factor is not registered for the current profile"),
	AF_04_FINGERPRINT_AUTHENTICATION_FAILED("AF_04", "The fingerprint authentication failed"),
	/**
	 * These are the only constants with "AF_06" and "AF_08", so a lookup of either code always
	 * returns the same constant.
	 */
	INIT_AUTHENTICATION_REQUIRED("AF_06", "The initAuthentication method has not been called yet for the given type"),
	AF_07_AUTHENT_CANCELED("AF_07", "The authentication has been canceled"),
	INIT_REGISTER_AF_REQUIRED("AF_08", "The initRegisterAF method has not been called yet for the given type"),
	AF_09_ALREADY_LISTENING("AF_09", "The scan is already in progress"),
	AF_10_INVALID_BIOMETRIC_KEYS("AF_10", "The biometric keys are invalid");

	/**
	 * This field is not final so that setCode can replace it. It lives on the single constant
	 * instance, so the value is shared by every caller in the process.
	 */
	private String code;
	private String label;

	ReturnCodeSDK(final String code, final String label) {
		this.code = code;
		this.label = label;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * The new code changes getErrorCodeHigh's results, because the lookup compares getCode. For
	 * example, after ERROR_TECHNICAL.setCode("42"), a lookup of "42" matches ERROR_TECHNICAL and a
	 * lookup of "99" returns SDK_INIT_FAILED.
	 */
	public void setCode(final String code) {
		this.code = code;
	}

	/**
	 * The new label replaces the label that every later reader of the constant sees, and any
	 * WTAHighException built afterwards puts it in its message.
	 */
	public void setLabel(final String label) {
		this.label = label;
	}
}
