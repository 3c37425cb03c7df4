/*
 * Fetches the version state for an application type, version number and OS from the public API as
 * a Result. A 2xx reply is decoded into AppVersionStateDTO. Other statuses and client request
 * errors end as a failed Result holding AncvServerError, because runCatching captures whatever is
 * thrown inside it.
 */
package com.quanofen.mobile.payee.common.data.network.datasource

import com.quanofen.mobile.payee.common.data.network.model.AppVersionStateDTO
import di.Injector
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

internal suspend fun RemotePublicApiDataSource.getAppVersionState(
    applicationType: String,
    number: String,
    os: String,
): Result<AppVersionStateDTO> {
    return runCatching {
        try {
            client.get("/api/public/mobile-application-versions/state") {
                parameter("applicationType", applicationType)
                parameter("number", number)
                parameter("os", os)
            }.body<HttpResponse>().apply {
                if (status.isSuccess()) {
                    return@runCatching body<AppVersionStateDTO>()
                } else {
                    val error = status.value
                    // A 503, say, becomes AncvServerError(503, body text), and it bypasses the
                    // catch below.
                    throw AncvServerError(error, bodyAsText())
                }
            }
        } catch (e: ClientRequestException) {
            val errorBody: String = e.response.bodyAsText()
            Injector.getLogger().e(errorBody)
            // The code is always -1 here, whatever the real HTTP status was.
            throw AncvServerError(-1, errorBody)
        }
    }
}
