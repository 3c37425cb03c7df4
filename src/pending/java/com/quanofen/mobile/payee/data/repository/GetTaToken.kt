/*
 * Requests a signed token for a client, token type and scope, and also sends the SEA_ID value read
 * from the session preferences. The result is a triple of status, trusted data and signature.
 * Offline, missing-client, timeout, exception and other non-Ok statuses return empty strings, and
 * a 403 is passed to handleForbidden.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import timber.log.Timber
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.TaTokenType
import com.google.gson.JsonObject
import kotlin.Triple

suspend fun BackendRepositoryImpl.taToken(
    clientId: String,
    tokenType: TaTokenType,
    scope: String
): Triple<RequestStatus, String, String> {
    Timber.i("Start get taToken")
    when {
        !networkChecker.isConnected() -> return Triple(RequestStatus.NetworkNeeded, "", "")
        else -> {
            // A missing client is reported here as None, while the balance and support calls
            // report Error in that case.
            val client = getApiClient() ?: return Triple(RequestStatus.None, "", "")
            // The preference is read before the try block, so an exception thrown here is not
            // turned into Error by the catch below.
            val seaIdPref = session.getPreference("SEA_ID")
            val seaId = seaIdPref.value
            try {
                val api = client.create(TransactionApi::class.java)
                val response = api.getTaToken(clientId, seaId, tokenType, scope)
                handleResponse(response)
                val body = response.body
                return when (val status = RequestStatus.fromCode(response.rawResponse.code)) {
                    RequestStatus.Ok -> body
                        .let { it as JsonObject? }.run {
                            val trusted = this?.get("TRUSTED_DATA")?.asString ?: ""
                            val signature = this?.get("SIGNATURE")?.asString ?: ""
                            Triple(status, trusted, signature)
                        }
                    RequestStatus.Error408 -> Triple(RequestStatus.Error408, "", "")
                    RequestStatus.Error403 -> handleForbidden(response, status)
                    else -> Triple(status, "", "")
                }
            } catch (e: Exception) {
                Timber.e(e)
                return Triple(RequestStatus.Error, "", "")
            }
        }
    }
}
