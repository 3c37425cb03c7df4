/*
 * Fetches the server's state for the installed app version and returns it with the mapped response
 * code. invoke checks that a Wi-Fi, cellular, Ethernet or Bluetooth transport is active. It sends
 * the fixed BENEFICIARY and ANDROID labels with the package's versionName to AppVersionApi. On an
 * Ok reply it parses the body into AppVersionStateDTO with Gson. A parsed state, a reply with no
 * parsed state and an exception each write a log line and a recorded exception to Crashlytics
 * before returning.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import payee.api.AppVersionApi
import com.quanofen.mobile.payee.model.AppVersionStateDTO
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import timber.log.Timber
class AppVersionStateCoroutine(private val repository: BackendRepository) {
    suspend operator fun invoke(): Pair<ResponseCode, String?> {
        Timber.d("Start getAppVersionState")

        val connectivityManager = repository.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = connectivityManager?.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager?.getNetworkCapabilities(it) }
        val isConnected = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                )

        if (!isConnected) {
            return Pair(ResponseCode.NetworkNeeded, null)
        }

        try {
            val service = repository.retrofitBackend.create(AppVersionApi::class.java)
            // A null versionName becomes an empty string, so the request is still sent.
            val appVersion = repository.context.packageManager.getPackageInfo(repository.context.packageName, 0).versionName.orEmpty()
            val response = service.getAppVersionState("BENEFICIARY",appVersion,"ANDROID")
            repository.logHttpResponseDetails(response)
            val responseCode = ResponseCode.fromHttpCode(response.code())
            // A non-Ok reply skips parsing, which leaves jsonResponse null so that the run block
            // below logs the failure.
            val jsonResponse = if(responseCode == ResponseCode.Ok)
                Gson().fromJson(response.body() as JsonElement?, AppVersionStateDTO::class.java)
            else null
            jsonResponse?.let {
                val message = "[appVersion] request status: $responseCode, state: ${it.state}"
                FirebaseCrashlytics.getInstance().log(message)
                FirebaseCrashlytics.getInstance().recordException(java.lang.Exception("Request status success"))
                Timber.d("fin getAppVersionState")
                // This return exits invoke itself, so the return after the run block is reached
                // only when no DTO was parsed.
                return Pair(responseCode, it.state)
            } ?: run {
                val message = "[appVersion] request status: $responseCode, state: null"
                FirebaseCrashlytics.getInstance().log(message)
                FirebaseCrashlytics.getInstance().recordException(java.lang.IllegalArgumentException("Request status failed"))
                Timber.d("fin getAppVersionState")
            }
            // The pair keeps the mapped response code rather than forcing Error, and the state is
            // null.
            return Pair(responseCode, null)
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().log("[appVersion] request status exception")
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.d("fin getAppVersionState")
            // Any failure, such as a missing package entry or a Gson parse error, ends here as
            // Error with no state.
            return Pair(ResponseCode.Error, null)
        }
    }
}
