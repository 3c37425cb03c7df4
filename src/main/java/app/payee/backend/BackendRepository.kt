package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import api.TransactionApi
import app.login.LoginManager
import app.login.logout
import com.quanofen.mobile.payee.entity.Civility
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import retrofit2.Response
import retrofit2.Retrofit
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import payee.api.AccountApi
import api.AcquisitionService
import com.quanofen.mobile.payee.model.TaTokenType
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Class for accessing the backend service */
class BackendRepository(
    val context: Context,
    val databaseRepository: DataBaseRepository,
    val loginManager: LoginManager,
    /** The Keycloak token server. */
    val retrofitKeycloack: Retrofit,
    /** The backend, in the "franceconnect" realm. */
    val retrofitFranceConnect: Retrofit,
    /** The backend, in the "beneficiary" realm. */
    val retrofitBackend: Retrofit,
    val defaultDispatcher: CoroutineDispatcher,
) {
    /** Runs RefreshTimerTask (one token refresh a tick) from the first kept tokens on. */
    var refreshTimer: java.util.Timer? = null

    /**
     * The backend client of the realm the user signed in with. Null once the refresh token is
     * over: the user has to sign in again.
     */
    suspend fun getBackendClient(): Retrofit? {
        if (loginManager.isRefreshTokenExpired()) {
            Timber.w("refresh token expired, no backend client")
            return null
        }
        val franceConnect = context.getSharedPreferences("shared_pref_ancv", Context.MODE_PRIVATE)
            .getBoolean("shared_pref_is_france_connect_login", false)
        return if (franceConnect) retrofitFranceConnect else retrofitBackend
    }

    /** The Keycloak token server's client. */
    fun getKeycloakClient(): Retrofit? = retrofitKeycloack

    /** State of this app version on the backend (see AppVersionStateCoroutine). */
    suspend fun getVersion(): Pair<ResponseCode, String?> = AppVersionStateCoroutine(this)()

    /**
     * Reads the beneficiary username from the backend and keeps them as the active user (the user
     * record is created or updated with their names, mail and civility).
     */
    suspend fun getBeneficiary(username: String): ResponseCode {
        val client = getBackendClient() ?: return ResponseCode.Error
        return try {
            val response = client.create(TransactionApi::class.java).getBeneficiary(username)
            logHttpResponseDetails(response)
            val code = ResponseCode.fromHttpCode(response.code())
            val beneficiary = response.body()
            if (code == ResponseCode.Ok && beneficiary != null) {
                val user = databaseRepository.getUserByUID(username)
                user.identifier = username
                user.firstName = beneficiary.firstName
                user.lastName = beneficiary.lastName
                user.mail = beneficiary.email
                user.birthDate = beneficiary.birthDate
                user.phone = beneficiary.phone
                Civility.values().firstOrNull { it.name == beneficiary.civility }?.let { user.civility = it }
                databaseRepository.putUser(user)
                databaseRepository.putPreference(PrefKeyEnum.ACTIVE_USER_IDENTIFIER, username)
            }
            code
        } catch (e: Exception) {
            Timber.e(e)
            ResponseCode.Error
        }
    }

    /** Ends the user's session (see LoginManager.logout); skipLoginScreen: the caller opens the next screen. */
    suspend fun logout(skipLoginScreen: Boolean) = loginManager.logout(skipLoginScreen)

    /**
     * Keeps the tokens of a Keycloak answer (password login or refresh) with their expiry dates
     * and lifetimes (ms), in the form LoginManager reads them back.
     */
    suspend fun handleKeycloakTokenResponse(response: Response<out JsonObject?>): AuthResult {
        val body = response.body() ?: return AuthResult.TECHNICAL_ERROR
        val accessToken = body.get("access_token")?.asString ?: return AuthResult.TECHNICAL_ERROR
        val now = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRENCH)
        databaseRepository.putPreference(PrefKeyEnum.ACCESS_TOKEN, accessToken)
        // The session's token, which a notification tap checks before trusting the stored user.
        com.quanofen.mobile.payee.MainApp.backendToken = accessToken
        body.get("refresh_token")?.asString?.let { databaseRepository.putPreference(PrefKeyEnum.REFRESH_TOKEN, it) }
        // A lifetime of 0 (an offline token) leaves no expiry date: it never counts as expired.
        body.get("expires_in")?.asLong?.takeIf { it > 0 }?.let {
            databaseRepository.putPreference(PrefKeyEnum.EXPIRED_DATE_ACCESS_TOKEN, format.format(Date(now + it * 1000)))
            databaseRepository.putPreference(PrefKeyEnum.PERIODICITY_ACCESS_TOKEN, (it * 1000).toString())
            // A tick when a quarter of the lifetime is left, LoginManager's "near to expire".
            if (refreshTimer == null) {
                refreshTimer = java.util.Timer("token-refresh", true)
                refreshTimer?.schedule(RefreshTimerTask(this), it * 750, it * 750)
            }
        }
        body.get("refresh_expires_in")?.asLong?.takeIf { it > 0 }?.let {
            databaseRepository.putPreference(PrefKeyEnum.EXPIRED_DATE_REFRESH_TOKEN, format.format(Date(now + it * 1000)))
            databaseRepository.putPreference(PrefKeyEnum.PERIODICITY_REFRESH_TOKEN, (it * 1000).toString())
        }
        return AuthResult.OK
    }

    /** Logs the request and the answer code of a backend call. */
    fun logHttpResponseDetails(response: Response<*>) {
        val request = response.raw().request
        // The error body is left unread: callers read it (it can be read only once).
        Timber.d("%s %s -> %d", request.method, request.url, response.code())
    }

    /** Abort a transaction via the backend */
    suspend fun abortTransaction(transactionId: String): ResponseCode {
        Timber.d("Start abortTransaction")

        // Check if there is a connectivity before making network operations
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager?
        val network = connectivityManager?.activeNetwork
        val capabilities =
            if (network != null) {
                connectivityManager?.getNetworkCapabilities(network)
            } else {
                null
            }
        // Only Wi-Fi, cellular, Ethernet or Bluetooth transports qualify. No active network, no
        // capabilities, or any other transport returns NetworkNeeded without sending a request.
        val netForTransactionOk =
            capabilities != null &&
                (
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                )

        // Check if network is needed
        if (!netForTransactionOk) {
            return ResponseCode.NetworkNeeded
        }

        // Send the update to the backend
        try {
            // Without a backend client, Error is returned and nothing is sent.
            val backEndClient = getBackendClient()
                ?: return ResponseCode.Error

            // Create the account API
            val backendApi = backEndClient.create(AccountApi::class.java)

            // Send to backend
            val response: Response<Void> = backendApi.abortTransaction(transactionId)
            logHttpResponseDetails(response)

            // Map the HTTP code of the backend response
            val responseCode = ResponseCode.fromHttpCode(response.code())
            // Both branches return the mapped code. Success is only additionally logged at info
            // level.
            return if (responseCode == ResponseCode.Ok) {
                Timber.i("backend notified for abort transaction with id : $transactionId")
                responseCode
            } else {
                responseCode
            }
        } catch (e1: Exception) {
            // Any exception during the call, including network failures, is logged and reported as
            // Error.
            Timber.e(e1)
            return ResponseCode.Error
        }
    }
}

/**
 * Returns the response code, trusted data and signature. Both strings stay empty unless the call
 * succeeds.
 */
suspend fun BackendRepository.resetMPin(authorization: String, transactionId: String): Triple<ResponseCode, String, String> {
    timber.log.Timber.d("RESET MPIN - START !")

    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    var hasInternet = false
    // Any network on Wi-Fi, cellular, Ethernet or Bluetooth transport counts as online.
    connectivityManager?.let { cm ->
        cm.activeNetwork?.let { network ->
            cm.getNetworkCapabilities(network)?.let { capabilities ->
                hasInternet = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            }
        }
    }
    // Returns before a client is built, so no request is attempted offline.
    if (!hasInternet) return Triple(ResponseCode.NetworkNeeded, "", "")

    val backendRetrofit = getBackendClient() ?: return Triple(ResponseCode.Error, "", "")
    val seaId = databaseRepository.getPreferenceByKey("SEA_ID").value
    return try {
        val response = backendRetrofit.create(
            AcquisitionService::class.java
        ).enrol(transactionId, "Bearer $authorization", seaId, TaTokenType.ENROLMENT)
        logHttpResponseDetails(response)
        var trustedData = ""
        var sign = ""
        val code = ResponseCode.fromHttpCode(response.code())
        if (code == ResponseCode.Ok) {
            val jsonData = response.body() as JsonObject?
            trustedData = jsonData?.get("TRUSTED_DATA")?.asString ?: return Triple(ResponseCode.Error, "", "")
            sign = jsonData?.get("SIGNATURE")?.asString ?: return Triple(ResponseCode.Error, trustedData, "")
        }
        Triple(code, trustedData, sign)
    } catch (ex: Exception) {
        timber.log.Timber.e(ex)
        Triple(ResponseCode.Error, "", "")
    }
}
