/*
 * Asks the backend for the state of a transaction by its id and returns the mapped ResponseCode
 * with the state string. It follows the same order as the operations call: connectivity check,
 * client check, request, then response handling. Every failure gives a null state.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import timber.log.Timber
import com.google.gson.JsonElement
import com.google.gson.Gson
import com.quanofen.mobile.payee.model.PreTransactionStateResponseDTO
import payee.api.OperationsService
import retrofit2.Response

suspend fun BackendRepository.getTransactionState(transactionId: String): Pair<ResponseCode, String?> {
    Timber.i("Start getTransactionState")
    // If no usable transport is found, the result is NetworkNeeded with a null state.
    val checkConnectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    when (checkConnectivity?.activeNetwork?.let { checkConnectivity.getNetworkCapabilities(it) }?.takeIf {
        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
    }) {
        null -> {
            return Pair(ResponseCode.NetworkNeeded, null)
        }//end null
        else -> {
            getBackendClient().let {
                when (it) {
                    null -> {
                        // When no backend client is available, the result is Error and no request
                        // is made.
                        return Pair(ResponseCode.Error, null)
                    }//end null
                    else -> {
                        val response: Response<JsonElement>
                        try {
                            val operationsService = it.create(OperationsService::class.java)
                            response = operationsService.getTransactionState(transactionId)
                        } catch (e: Exception) {
                            Timber.e(e)
                            // If creating the service or making the call throws, the result is
                            // Error and the response is never read.
                            return Pair(ResponseCode.Error, null)
                        }
                        try {
                            logHttpResponseDetails(response)
                            val returnCode = ResponseCode.fromHttpCode(response.code())
                            val preTransactionState: PreTransactionStateResponseDTO? =
                                when (returnCode) {
                                    // Only an Ok response is deserialized into
                                    // PreTransactionStateResponseDTO. For any other code the state
                                    // is null, so callers must check the code rather than the
                                    // string.
                                    ResponseCode.Ok -> Gson().fromJson(
                                        response.body(),
                                        PreTransactionStateResponseDTO::class.java
                                    )
                                    else -> null
                                }
                            // The state can also be null when the DTO carries no state value.
                            return Pair(returnCode, preTransactionState?.state)
                        } catch (e: Exception) {
                            Timber.e(e)
                            // Logging or Gson failures, such as a body that does not fit the DTO,
                            // give Error.
                            return Pair(ResponseCode.Error, null)
                        }
                    }//end else backendClient!=null
                }
            }
        }//end else
    }//end netWorkInfo
}
