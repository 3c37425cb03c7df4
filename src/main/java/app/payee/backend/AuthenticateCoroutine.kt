/*
 * Signs a user in with an identifier and password and returns a ResponseCode paired with the user
 * id, or an empty string when no id applies. A call to invoke first rejects short passwords and
 * checks for a usable network. It then requests a password token, pads the attempt to at least 500
 * ms and, on success, hands the response to the repository before decoding the access token. The
 * token's subject becomes the id under which the local user record is updated and stored as the
 * active user. Failed responses are mapped to specific codes from the server's error_description
 * text.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import payee.api.AuthentService
import com.auth0.android.jwt.JWT
import fr.ancv.beneficiaire.R
import java.util.Calendar
import kotlinx.coroutines.delay
import timber.log.Timber
import org.json.JSONObject
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.google.gson.JsonObject

internal class AuthenticateCoroutine(
    private val password: String,
    private val identifier: String,
    private val rememberMe: Boolean,
    private val repo: BackendRepository,
) {
    suspend operator fun invoke(): Pair<ResponseCode, String?> {
        Thread.sleep(2000)
        // A password under 8 characters, for example 7 characters, returns FailedRequest before
        // any network check or request.
        if(password.count() < 8) {
            return Pair(ResponseCode.FailedRequest, "")
        }
        Timber.e("Try to authenticate with identifier $identifier and rememberMe $rememberMe")
        // Vérifie qu'un réseau (wifi, cellulaire, ethernet ou bluetooth) est disponible
        val cm = repo.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm?.activeNetwork
        // capabilities stays null when there is no ConnectivityManager or no active network, so
        // the elvis below makes isConnected false.
        val capabilities = if (cm != null && activeNetwork != null) cm.getNetworkCapabilities(activeNetwork) else null
        val isConnected = capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        } ?: false
        if (!isConnected) {
            return Pair(ResponseCode.NetworkNeeded, "")
        }
        val timeBefore = Calendar.getInstance().timeInMillis
        // Identifiant de l'utilisateur renvoyé en cas d'erreur une fois connu
        var userId = ""
        try {
            val authentService = repo.retrofitKeycloack.create(AuthentService::class.java)
            val response = authentService.passwordToken(
                username = identifier,
                password = password
            )
            // total is only the token request time, for example a 120 ms reply followed by a 380
            // ms delay.
            val total = Calendar.getInstance().timeInMillis - timeBefore
            if (total < 500) {
                // La tentative de login dure au moins 500 ms
                delay(500 - total)
            }
            repo.logHttpResponseDetails(response)
            val context = repo.context
            // Only an Ok code takes the success branch; every other HTTP code goes through the
            // error_description mapping.
            var responseCode = ResponseCode.fromHttpCode(response.code())
            if (responseCode == ResponseCode.Ok) {
                repo.handleKeycloakTokenResponse(response)
                (response.body() as JsonObject?)?.get("access_token")?.asString?.let { accessToken ->
                    val jwt = JWT(accessToken)
                    // The JWT subject is used as both the record key and the user id returned to
                    // the caller.
                    jwt.subject?.let { uid ->
                        userId = uid
                        val user = repo.databaseRepository.getUserByUID(uid)
                        user.setIdentifier(uid)
                        user.setMail(identifier)
                        user.setRememberMe(rememberMe)
                        user.setToken(accessToken)
                        // The saved user is marked NOT_LOGGED even though the token request
                        // succeeded.
                        user.setStatus(UserStatusKeyEnum.NOT_LOGGED)
                        repo.databaseRepository.putPreference(
                            key = PrefKeyEnum.ACTIVE_USER_IDENTIFIER,
                            value = uid
                        )
                        repo.databaseRepository.putUser(user)
                        return Pair(responseCode, uid)
                    }
                }
                // Reached when an Ok response has no string access_token or the token has no
                // subject, so an HTTP success still yields Error.
                return Pair(ResponseCode.Error, "")
            } else {
                // Récupère le code d'erreur Keycloak : error_description
                val notMigrated = response.errorBody()?.string()
                Timber.d("notMigrated : $notMigrated")
                // A missing or non-JSON error body, or one without error_description, throws here
                // and ends in the catch as Error.
                val errorDescription = JSONObject(notMigrated ?: "").getString("error_description")
                Timber.d("notMigrated : $errorDescription")
                // The server text is compared with localized string resources, so it must match
                // them exactly to map to ExpiredPassword or FailedRequest.
                responseCode = when (errorDescription) {
                    context.getString(R.string.login_error_account_not_migrated_label) -> ResponseCode.ExpiredPassword
                    context.getString(R.string.login_error_account_invalid_credentials_label) -> ResponseCode.FailedRequest
                    else -> ResponseCode.Error
                }
            }
            return Pair(responseCode, "")
        } catch (e: Exception) {
            Timber.d(e)
            // userId is non-empty only when the failure came after the subject was read, for
            // example while saving the user.
            return Pair(ResponseCode.Error, userId)
        }
    }
}
