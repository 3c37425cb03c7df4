/*
 * Wraps three beneficiary-secrets endpoints of a user management API in suspend calls over a
 * shared Ktor client. They read the configured number of secret questions, read a beneficiary's
 * secret questions, and post new secrets. Each call sends a bearer token and a realm header, then
 * decodes the body on a success status. Every failure, whether a non-success status, a client
 * request exception or any other throwable, comes back as a failed Result rather than being
 * thrown.
 */
package com.quanofen.mobile.payee.common.data.network.datasource

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import q3.SecretQuestionDto
import q3.SecretsRequestDto
import timber.log.Timber
import y5.Injector

class RemoteUserManagementDataSource(private val client: HttpClient) {

    /**
     * Yields the maximum-defined-secrets parameter, decoded from the response body as an Int.
     */
    suspend fun getSecretQuestionsNumber(token: String): Result<Int> {
        return runCatching {
            try {
                val response: HttpResponse = client.get("/usermanagement/api/beneficiary-secrets/max-defined-secrets-param") {
                    header(HttpHeaders.Authorization, "Bearer $token")
                    header("Ancv-Realm", "beneficiary")
                }.body()
                if (response.status.isSuccess()) {
                    response.body<Int>()
                } else {
                    // A non-success status that reaches this branch keeps its real code, so a 500
                    // response becomes AncvServerError(500, body text).
                    throw AncvServerError(response.status.value, response.bodyAsText())
                }
            } catch (e: ClientRequestException) {
                val errorBody = e.response.bodyAsText()
                val logger = Injector.get().logger as Logger
                logger.e { errorBody }
                // The exception path reports -1 rather than the HTTP status, after logging the
                // error body; runCatching then turns this throw into the failed Result.
                throw AncvServerError(-1, errorBody)
            }
        }
    }

    suspend fun getUserSecrets(token: String, beneficiaryId: String): Result<List<SecretQuestionDto>> {
        return runCatching {
            try {
                val response: HttpResponse = client.get("/usermanagement/api/beneficiary-secrets") {
                    header(HttpHeaders.Authorization, "Bearer $token")
                    header("Ancv-Realm", "beneficiary")
                    // The beneficiary is selected through the id query parameter, on the same path
                    // that setUserSecrets posts to.
                    parameter("id", beneficiaryId)
                }.body()
                if (response.status.isSuccess()) {
                    response.body<List<SecretQuestionDto>>()
                } else {
                    throw AncvServerError(response.status.value, response.bodyAsText())
                }
            } catch (e: ClientRequestException) {
                val errorBody = e.response.bodyAsText()
                val logger = Injector.get().logger as Logger
                logger.e { errorBody }
                throw AncvServerError(-1, errorBody)
            }
        }
    }

    /**
     * The body may be null and is passed to setBody unchanged; a success status yields
     * Result.success(Unit).
     */
    suspend fun setUserSecrets(token: String, body: SecretsRequestDto?): Result<Unit> {
        return runCatching {
            try {
                val response: HttpResponse = client.post("/usermanagement/api/beneficiary-secrets") {
                    header(HttpHeaders.Authorization, "Bearer $token")
                    header("Ancv-Realm", "beneficiary")
                    setBody(body)
                }.body()
                if (response.status.isSuccess()) {
                    response.body<Unit>()
                } else {
                    throw AncvServerError(response.status.value, response.bodyAsText())
                }
            } catch (e: ClientRequestException) {
                val errorBody = e.response.bodyAsText()
                val logger = Injector.get().logger as Logger
                logger.e { errorBody }
                throw AncvServerError(-1, errorBody)
            }
        }
    }
}
