/*
 * Renews the Keycloak session using the refresh token and active user identifier stored in
 * preferences, and maps the outcome to an AuthResult. The network check returns NETWORK_NEEDED and
 * an empty stored token returns TECHNICAL_ERROR, both before any request. Otherwise it calls
 * AuthentService.refresh on retrofitKeycloack with the refresh grant type, and the whole call is
 * padded to last at least 500 ms. An Ok response is passed to handleKeycloakTokenResponse and its
 * result is returned. FailedRequest gives AUTHENT_KO, and any other code or exception gives
 * TECHNICAL_ERROR.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import timber.log.Timber
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import java.util.Calendar
import com.google.gson.JsonObject
import payee.api.AuthentService
import com.quanofen.mobile.payee.common.data.network.datasource.TokenGrantType
import retrofit2.Response

suspend fun BackendRepository.refreshTokenAsync(): AuthResult {
    Timber.d("Try to refresh keycloack token")

    // Check if there is a network connection before request
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    var isConnected = false
    connectivityManager?.activeNetwork?.let { network ->
        connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                isConnected = true
            }
        }
    }
    if (!isConnected) { // No connection
        return AuthResult.NETWORK_NEEDED
    }

    // get refresh token and active user identifier from database
    val refreshToken = databaseRepository.getPreferenceByKey(PrefKeyEnum.REFRESH_TOKEN.toString())
    // Only the refresh token is checked for emptiness below; the active user value is sent as
    // read.
    val activeUser = databaseRepository.getPreferenceByKey(PrefKeyEnum.ACTIVE_USER_IDENTIFIER.toString())

    Timber.d("username " +":"+activeUser.value)

    // With no stored refresh token there is nothing to exchange, so no request is made.
    if (refreshToken.value.isEmpty()) {
        Timber.w("The token from database is empty")
        return AuthResult.TECHNICAL_ERROR
    }

    // Call refresh service
    val startMillis = Calendar.getInstance().timeInMillis
    var response: Response<JsonObject?>? = null

    try {
        // Only the grant type, user name and refresh token are filled; every other field is sent
        // as null.
        val keycloackService = retrofitKeycloack.create(AuthentService::class.java)
        response = keycloackService.refresh(
            clientId = null,
            grantType = TokenGrantType.REFRESH.type,
            clientSecret = null,
            userName = activeUser.value,
            password = null,
            refreshToken = refreshToken.value,
            totp = null,
            code = null
        )
    } catch (ex: Exception) {
        Timber.e(ex)
        return AuthResult.TECHNICAL_ERROR
    }

    try {
        // Keep the call at least 500 ms long
        var remainingTime = 500L - (Calendar.getInstance().timeInMillis - startMillis)
        if (remainingTime > 0) {
            Thread.sleep(remainingTime)
        }

        logHttpResponseDetails(response!!)
        var responseCode = ResponseCode.fromHttpCode(response.code())
        Timber.d("refreshToken status : " + responseCode.name)

        // Only Ok hands the body to handleKeycloakTokenResponse, and FailedRequest is the only
        // code treated as rejected credentials.
        val result = when (responseCode) {
            ResponseCode.Ok -> {
                handleKeycloakTokenResponse(response!!)
            }

            ResponseCode.FailedRequest -> {
                AuthResult.AUTHENT_KO
            }

            else -> AuthResult.TECHNICAL_ERROR
        }
        return result
    } catch (ex: Exception) {
        Timber.e(ex)
    }

    // Reached only when logging, the sleep or handleKeycloakTokenResponse threw inside the second
    // try.
    return AuthResult.TECHNICAL_ERROR
}
