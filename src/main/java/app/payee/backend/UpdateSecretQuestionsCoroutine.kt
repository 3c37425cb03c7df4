/*
 * Sends the given secret questions for the active user to the beneficiary API and reports the
 * outcome as a ResponseCode. The flow matches the unlock call. A transport check can return
 * NetworkNeeded, and a client lookup can return Error. The active user's identifier serves as the
 * user id for the request. The response details are logged before its HTTP status is mapped. Any
 * exception from building the API or sending the request is logged and yields Error.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import payee.api.BeneficiaryApi
import payee.api.SecretQuestion
import payee.api.SecretQuestionsRequest
import timber.log.Timber
class UpdateSecretQuestionsCoroutine(
    private val repository: BackendRepository,
    private val questions: List<SecretQuestion>,
) {
    suspend operator fun invoke(): ResponseCode {
        Timber.d("Start updateSecretQuestions")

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
        // If there is no active network, no capabilities or no matching transport, the call stops
        // here, before any client or database work.
        if (!checkNetworkStatus) {
            return ResponseCode.NetworkNeeded
        }

        val client = repository.getBackendClient() ?: return ResponseCode.Error


        // An absent active user gives an empty user id, which is still sent.
        val userName = repository.databaseRepository.getActiveUser()?.identifier ?: ""
        val secretQuestionsRequest = SecretQuestionsRequest(
            userId = userName,
            questions = questions,
        )
        try {
            val api = client.create(BeneficiaryApi::class.java)
            val response = api.createBeneficiarySecret(
                secretQuestionsRequest = secretQuestionsRequest
            )
            repository.logHttpResponseDetails(response)
            // Only the status code reaches the caller; the response body is not read here.
            return ResponseCode.fromHttpCode(response.code())
        } catch (e: Exception) {
            Timber.e(e)
            return ResponseCode.Error

        }
    }
}
