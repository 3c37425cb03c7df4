/*
 * Gets an enrollment token for the stored user. It reads the user and its uuid from
 * preferencesStore, asks backendRepository to authenticate with the activation code, and on
 * success passes the two returned strings to authenticate. Other backend statuses map to typed
 * TaResult errors.
 */
package com.quanofen.mobile.payee.data.repository

import ta.TaErrorResult
import ta.TaError673Result
import ta.TaError674Result
import app.payee.backend.TaResult
import ta.TaTimeoutResult
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.TaTokenType
import timber.log.Timber

internal suspend fun TARepository.getEnrollmentToken(codeActivation: String): TaResult {
    val user = preferencesStore.getUser() ?: return TaErrorResult(type = TaRequestType.TA_TOKEN_NO_USER)
    val uuidUser = user.uuid ?: return TaErrorResult(type = TaRequestType.TA_TOKEN_EMPTY_ID)
    val result = backendRepository.authenticate(uuidUser, TaTokenType.ENROLMENT, codeActivation)
    Timber.i("Result backend enrollment token status=> %s", result.first.name)
    Timber.i("Result backend enrollment token trust=> %s", result.second)
    Timber.i("Result backend enrollment token sign=> %s", result.third)

    // Ok must carry Strings in second and third or the casts throw. Only the authenticate branch
    // can yield null, which the elvis turns into a TA_TOKEN_EMPTY_ID error.
    return when (result.first) {
        RequestStatus.Ok ->
            authenticate(result.second as String, result.third as String)

        RequestStatus.Error408 -> TaTimeoutResult(type = TaRequestType.TA_TOKEN)
        RequestStatus.Error673 -> TaError673Result(type = TaRequestType.TA_TOKEN)
        RequestStatus.Error674 -> TaError674Result(type = TaRequestType.TA_TOKEN)
        else -> TaErrorResult(type = TaRequestType.TA_TOKEN)
    } ?: TaErrorResult(type = TaRequestType.TA_TOKEN_EMPTY_ID)
}
