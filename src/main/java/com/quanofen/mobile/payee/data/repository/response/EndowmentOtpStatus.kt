/*
 * Lists the outcomes of requesting an endowment OTP. Only NetworkNeeded and Ok keep the default
 * isFatal of false.
 */
package com.quanofen.mobile.payee.data.repository.response

/**
 * Enum des status de réception d'OTP.
 */
enum class EndowmentOtpStatus(val isFatal: Boolean = false) {
    EndowmentAlreadyActivated(isFatal = true),
    UnknownEndowment(isFatal = true),
    TooMuchOtp(isFatal = true),
    Error(isFatal = true),
    NetworkNeeded,
    Ok
}
