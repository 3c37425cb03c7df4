/*
 * Reads one backend setting from the public global-settings endpoint, with the key placed directly
 * in the path, and returns it as a Result of BackendSettingDto.
 */
package com.quanofen.mobile.payee.common.data.network.datasource

import com.quanofen.mobile.payee.common.data.network.model.BackendSettingDto
import di.Injector
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

internal suspend fun RemotePublicApiDataSource.getSettingByKey(
    key: String
): Result<BackendSettingDto> {
    return runCatching {
        try {
            client.get("/api/public/global-settings/$key").body<HttpResponse>().apply {
                if (status.isSuccess()) {
                    return@runCatching body<BackendSettingDto>()
                } else {
                    val error = status.value
                    // If the server answers 404 for an unknown key, the caller gets
                    // AncvServerError(404, body text) rather than a null setting.
                    throw AncvServerError(error, bodyAsText())
                }
            }
        } catch (e: ClientRequestException) {
            val errorBody: String = e.response.bodyAsText()
            Injector.getLogger().e(errorBody)
            // The body is logged before the error is rethrown, and runCatching then turns that
            // error into a failed Result.
            throw AncvServerError(-1, errorBody)
        }
    }
}
