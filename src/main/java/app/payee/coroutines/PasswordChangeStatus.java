package app.payee.coroutines;

/**
 * Declares nine password change outcomes: OK plus eight other codes, the last being ERROR.
 */
public enum PasswordChangeStatus {
    OK,
    OLD_PASSWORD_KO,
    SAME_PASSWORD_AS_5_LAST,
    NEW_PASSWORD_FORMAT_INVALID,
    NEW_PASSWORD_CONFIRMATION_FORMAT_INVALID,
    PASSWORD_NOT_SAME,
    NETWORK_NEEDED,
    FAILED_REQUEST,
    ERROR
}
