/*
 * Asks the backend to validate one transaction and reports the outcome as a ResponseCode. The
 * repository supplies the context for the connectivity check, the client that builds AccountApi,
 * and the logging of the HTTP response.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import payee.api.AccountApi

internal class ValidateTransactionCoroutine(
    private val repository: BackendRepository,
    private val transactionId: String
) {
    suspend operator fun invoke(): ResponseCode {
        timber.log.Timber.d("Start validateTransaction")

        val connectivityManager =
            repository.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val caps = connectivityManager?.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // Counts as online only when the active network has one of these four transports; a
        // missing manager, network or capabilities object counts as offline.
        val isOnline = caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))

        if (!isOnline) {
            return ResponseCode.NetworkNeeded
        }

        return try {
            // A null client ends the call with None rather than Error.
            val client = repository.getBackendClient() ?: return ResponseCode.None
            val service = client.create(AccountApi::class.java)
            val response = service.validateTransaction(transactionId)
            repository.logHttpResponseDetails(response)

            val result = ResponseCode.fromHttpCode(response.code())
            if (result == ResponseCode.Ok) {
                timber.log.Timber.e("backend notified for validate transaction with id : $transactionId")
            }
            result
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            ResponseCode.Error
        }
    }
}
