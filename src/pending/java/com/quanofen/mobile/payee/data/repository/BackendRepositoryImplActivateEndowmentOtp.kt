/*
 * Sends a one-time password to activate an endowment and wraps the outcome in an
 * EndowmentActivationOtpResult. No network check runs before the request.
 */
package com.quanofen.mobile.payee.data.repository

import api.EndowmentApi
import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus
import java.io.EOFException
import timber.log.Timber
import result.EndowmentActivationOtpResult

internal suspend fun BackendRepositoryImpl.activateEndowmentOtp(endowmentId: Long, otp: String): EndowmentActivationOtpResult {
    Timber.d("Start activateEndowmentOtp")
    // A missing client returns Error before the try block is entered.
    val apiClient = getApiClient() ?: return EndowmentActivationOtpResult(EndowmentActivationOtpStatus.Error)
    return try {
        val api: EndowmentApi = apiClient.create(EndowmentApi::class.java)
        val response = api.activate(endowmentId, otp)
        recordResponse(response)
        EndowmentActivationOtpResult(response, EndowmentActivationOtpStatus.Ok)
    } catch (e: EOFException) {
        e.printStackTrace()
        EndowmentActivationOtpResult(EndowmentActivationOtpStatus.Ok)
    } catch (e: Exception) {
        Timber.e(e)
        EndowmentActivationOtpResult(EndowmentActivationOtpStatus.Error)
    }
}
