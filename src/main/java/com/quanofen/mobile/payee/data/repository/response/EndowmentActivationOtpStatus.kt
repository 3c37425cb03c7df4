/*
 * Lists the outcomes of an endowment activation OTP check. Each carries isFatal, which is false
 * unless set, so only OtpIncorrect, OtpBadFormat, NetworkNeeded and Ok are not fatal.
 */
package com.quanofen.mobile.payee.data.repository.response

/**
 * Enum des status de réception/verification d'OTP.
 */
enum class EndowmentActivationOtpStatus(val isFatal: Boolean = false) {
    OtpExpired(isFatal = true),
    OtpIncorrect,
    OtpBadFormat,
    TooMuchAttempt(isFatal = true),
    NoOtpDefined(isFatal = true),
    EndowmentAlreadyActivated(isFatal = true),
    NetworkNeeded,
    Error(isFatal = true),
    Ok
}
