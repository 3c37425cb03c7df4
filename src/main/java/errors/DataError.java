package errors;

/**
 * Outcome of the password-reset OTP step, as the password view model posts it and the OTP and
 * finish fragments read it.
 */
public enum DataError {
    Ok,
    Error,
    NetworkNeeded,
    ExpiredOtp,
    BadOtp,
    TooManyBadOtpAttempts
}
