package errors;

/**
 * Outcome of the password-reset email step, as the password view model posts it and the email
 * fragment's error action reads it.
 */
public enum NetworkError {
    Ok,
    Error,
    NetworkNeeded,
    BadEmail,
    TooManyOtpAttempts
}
