/*
 * Obtains and refreshes OAuth tokens by posting form-encoded requests to an OpenID Connect token
 * endpoint through the injected Ktor client. Both methods build the form from the grant type, the
 * configured client id, a client secret and whichever optional fields are non-null, then decode a
 * successful body as AuthResponse. Because each body runs inside runCatching, any failure,
 * including the AncvServerError raised for error responses, comes back as a failed Result instead
 * of being thrown.
 */
package com.quanofen.mobile.payee.common.data.network.datasource

import com.quanofen.mobile.payee.common.data.network.model.AuthResponse
import com.quanofen.mobile.payee.common.domain.model.Realm
import config.appConfig
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import logging.loggerHolder

class RemoteAuthenticationDataSource(
    private val client: HttpClient,
) {

    suspend fun getToken(
        realm: Realm,
        grantType: String,
        scope: String?,
        username: String?,
        password: String?,
        code: String?,
        redirectUri: String?
    ): Result<AuthResponse> = runCatching {
        // The realm's path selects the endpoint, so a path "x" gives
        // /auth/realms/x/protocol/openid-connect/token.
        val url = "/auth/realms/${realm.path}/protocol/openid-connect/token"

        val formParameters = Parameters.build {
            append("grant_type", grantType)
            append("client_id", appConfig().clientId)
            append("client_secret", realm.secret)
            // Null optional arguments are left out of the form entirely rather than sent empty,
            // which lets one method carry password or authorization-code grants.
            scope?.let { append("scope", it) }
            username?.let { append("username", it) }
            password?.let { append("password", it) }
            code?.let { append("code", it) }
            redirectUri?.let { append("redirect_uri", it) }
        }

        try {
            val result = client.submitForm(
                url = url,
                formParameters = formParameters
            ).body<HttpResponse>()
            // An unsuccessful status that reaches this point becomes an AncvServerError carrying
            // the real status code and the raw response text.
            if (result.status.isSuccess()) {
                result.body<AuthResponse>()
            } else {
                val errorResponseBody = result.bodyAsText()
                throw AncvServerError(
                    result.status.value,
                    errorResponseBody
                )
            }
        } catch (e: ClientRequestException) {
            // When the client raises ClientRequestException, the body is logged and the status is
            // replaced by -1.
            val errorResponse = e.response.bodyAsText()
            loggerHolder().logger.e(errorResponse)
            throw AncvServerError(
                -1,
                errorResponse
            )
        }
    }

    suspend fun refreshToken(
        grantType: String,
        scope: String?,
        username: String?,
        refreshToken: String?
    ): Result<AuthResponse> = runCatching {
        // Unlike getToken, the realm here is fixed to beneficiary.
        val url = "/auth/realms/beneficiary/protocol/openid-connect/token"

        val formParameters = Parameters.build {
            append("grant_type", grantType)
            append("client_id", appConfig().clientId)
            // The secret comes from app configuration, not from a Realm.
            append("client_secret", appConfig().clientSecret)
            scope?.let { append("scope", it) }
            username?.let { append("username", it) }
            refreshToken?.let { append("refresh_token", it) }
        }

        try {
            val result = client.submitForm(
                url = url,
                formParameters = formParameters
            ).body<HttpResponse>()
            if (result.status.isSuccess()) {
                result.body<AuthResponse>()
            } else {
                val errorResponseBody = result.bodyAsText()
                throw AncvServerError(
                    result.status.value,
                    errorResponseBody
                )
            }
        } catch (e: ClientRequestException) {
            val errorResponse = e.response.bodyAsText()
            loggerHolder().logger.e(errorResponse)
            throw AncvServerError(
                -1,
                errorResponse
            )
        }
    }

}
