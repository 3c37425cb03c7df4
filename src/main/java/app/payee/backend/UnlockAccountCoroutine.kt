/*
 * Sends the user's unlock answers to the account API and turns the outcome into a ResponseCode. It
 * first checks for a usable network, then needs a backend client, then reads the active user's
 * identifier. A missing network ends the call early with NetworkNeeded, and a missing client ends
 * it with Error. Any exception thrown while building the API or sending is logged and also maps to
 * Error.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.quanofen.mobile.payee.model.UnlockAnswersDTO
import payee.api.AccountApi
import timber.log.Timber
class UnlockAccountCoroutine(
    private val repository: BackendRepository,
    private val dto: UnlockAnswersDTO,
) {
    suspend operator fun invoke(): ResponseCode {
        Timber.d("Start unlockAccount")

        // Connected only over a Wi-Fi, cellular, Ethernet or Bluetooth transport
        val checkNetworkStatus = (repository.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.let { connectivityManager ->
                connectivityManager.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)?.takeIf {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                                it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                    }
                }
            } != null
        // A null anywhere in the chain makes this check false. That covers no service, no active
        // network, no capabilities, or none of the four transports.
        if (!checkNetworkStatus) {
            return ResponseCode.NetworkNeeded
        }

        val client = repository.getBackendClient() ?: return ResponseCode.Error

        // With no active user, the request still goes out, with an empty user name.
        val userName = repository.databaseRepository.getActiveUser()?.identifier ?: ""
        try {
            val api = client.create(AccountApi::class.java)
            val response = api.unlockAccount(userName, dto)
            // The HTTP status decides the result; the response body is not read here.
            return ResponseCode.fromHttpCode(response.code())
        } catch (e: Exception) {
            Timber.e(e)
            return ResponseCode.Error

        }
    }
}
