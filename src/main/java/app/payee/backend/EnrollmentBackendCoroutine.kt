package app.payee.backend

import api.EnrollmentRequest
import api.TransactionApi
import timber.log.Timber

/**
 * Asks the backend to send the enrolment OTP to the user (login = the user's identifier). Only
 * the HTTP status is mapped (Ok, Error429 when too many OTPs were asked, ...).
 */
suspend fun BackendRepository.requestEnrollmentOtp(login: String): ResponseCode {
    Timber.i("Start requestEnrollmentOtp")
    val client = getBackendClient() ?: return ResponseCode.Error
    return try {
        val response = client.create(TransactionApi::class.java).requestEnrollmentOtp(EnrollmentRequest(login))
        logHttpResponseDetails(response)
        ResponseCode.fromHttpCode(response.code())
    } catch (e: Exception) {
        Timber.e(e)
        ResponseCode.Error
    }
}

/** Tells the backend that the enrolment of this user succeeded. Only the HTTP status is mapped. */
suspend fun BackendRepository.unlockProfile(identifier: String): ResponseCode {
    Timber.i("Start unlockProfile")
    val client = getBackendClient() ?: return ResponseCode.Error
    return try {
        val response = client.create(TransactionApi::class.java).enrollmentSuccess(identifier)
        logHttpResponseDetails(response)
        ResponseCode.fromHttpCode(response.code())
    } catch (e: Exception) {
        Timber.e(e)
        ResponseCode.Error
    }
}
