package app.payee.network

import errors.NetworkError

/** Result of the reset-OTP request of the forgotten-password flow (initStep): status and the OTP returned with it. */
class BalanceResult(val status: NetworkError, val otp: String? = null)
