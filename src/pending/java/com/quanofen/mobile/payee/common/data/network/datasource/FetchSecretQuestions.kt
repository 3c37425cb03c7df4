/*
 * Loads the list of secret questions from the public user-management endpoint and returns it as a
 * Result. Success statuses are decoded into SecretQuestionDto items. Any other status becomes
 * AncvServerError with the status code and body text.
 */
package com.quanofen.mobile.payee.common.data.network.datasource

import com.quanofen.mobile.payee.common.data.network.model.secrets.SecretQuestionDto
import di.Injector
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

internal suspend fun RemotePublicApiDataSource.getSecretQuestions(): Result<List<SecretQuestionDto>> {
    return runCatching {
        try {
            client.get("/usermanagement/api/public/secrets").body<HttpResponse>().apply {
                if (status.isSuccess()) {
                    // The labelled return exits runCatching with the decoded list and skips the
                    // rest of apply.
                    return@runCatching body<List<SecretQuestionDto>>()
                } else {
                    val error = status.value
                    throw AncvServerError(error, bodyAsText())
                }
            }
        } catch (e: ClientRequestException) {
            val errorBody: String = e.response.bodyAsText()
            Injector.getLogger().e(errorBody)
            throw AncvServerError(-1, errorBody)
        }
    }
}
