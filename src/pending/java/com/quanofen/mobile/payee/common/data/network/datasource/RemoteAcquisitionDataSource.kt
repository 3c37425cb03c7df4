/*
 * Calls three beneficiary endpoints of the acquisition API through the injected HttpClient and
 * turns each outcome into a Result. Every call runs on the IO dispatcher and sends the caller's
 * access token as a bearer header, along with a realm header. The paths are relative, so the
 * client must supply the base URL. A non-success status becomes an AncvServerError carrying the
 * status code and body, while a ClientRequestException becomes one carrying -1. In both cases
 * runCatching turns the error into Result.failure, so it is not thrown to the caller.
 */
package com.quanofen.mobile.payee.common.data.network.datasource

import com.quanofen.mobile.payee.common.data.network.model.PhoneInformationDTO
import di.Injector
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.UnlockRequestDTO

class RemoteAcquisitionDataSource(
    private val client: HttpClient,
) {
    suspend fun getEnrollmentTargetPhone(
        beneficiaryId: String,
        accessToken: String
    ): Result<PhoneInformationDTO> = withContext(Dispatchers.IO) {
        runCatching {
            try {
                val response: HttpResponse =
                    client.get("/acquisition/api/beneficiaries/$beneficiaryId/enrollment/target-phone") {
                        bearerAuth(accessToken)
                        header("Ancv-Realm", "beneficiary")
                    }
                if (!response.status.isSuccess()) {
                    // This check covers responses that the client returned without throwing. For
                    // example, a 503 response yields AncvServerError(503, body text).
                    throw AncvServerError(response.status.value, response.bodyAsText())
                }
                // As the block's last expression, this decodes the body into PhoneInformationDTO.
                // A decoding failure is also caught by runCatching and returned as Result.failure.
                response.body()
            } catch (e: ClientRequestException) {
                // 4xx responses are logged and reported without a status code
                val errorBody = e.response.bodyAsText(Charsets.UTF_8)
                Injector.get().logger.e { errorBody }
                throw AncvServerError(-1, errorBody)
            }
        }
    }

    suspend fun lockAccount(beneficiaryId: String, accessToken: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            try {
                val response: HttpResponse =
                    client.put("/acquisition/api/beneficiaries/$beneficiaryId/lock") {
                        bearerAuth(accessToken)
                        header("Ancv-Realm", "beneficiary")
                    }
                if (!response.status.isSuccess()) {
                    throw AncvServerError(response.status.value, response.bodyAsText())
                }
                // The body is read with Unit as the target type to match the declared
                // Result<Unit>.
                response.body()
            } catch (e: ClientRequestException) {
                // This handles the error the same way as getEnrollmentTargetPhone: the body is
                // read as UTF-8, logged, then rethrown with -1 as the status.
                val errorBody = e.response.bodyAsText(Charsets.UTF_8)
                Injector.get().logger.e { errorBody }
                throw AncvServerError(-1, errorBody)
            }
        }
    }

    suspend fun unlockAccount(
        beneficiaryId: String,
        accessToken: String,
        requestBody: UnlockRequestDTO?
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            try {
                val response: HttpResponse =
                    client.put("/acquisition/api/beneficiaries/$beneficiaryId/unlock") {
                        bearerAuth(accessToken)
                        header("Ancv-Realm", "beneficiary")
                        // requestBody may be null and is passed to setBody as is, so its encoding
                        // depends on how the client is configured.
                        setBody(requestBody)
                    }
                if (!response.status.isSuccess()) {
                    throw AncvServerError(response.status.value, response.bodyAsText())
                }
                response.body()
            } catch (e: ClientRequestException) {
                val errorBody = e.response.bodyAsText(Charsets.UTF_8)
                Injector.get().logger.e { errorBody }
                throw AncvServerError(-1, errorBody)
            }
        }
    }
}
