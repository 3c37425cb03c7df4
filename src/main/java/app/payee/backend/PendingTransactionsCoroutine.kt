/*
 * Retrieves the pending transactions for a username and returns them sorted by expiration date.
 * After the same network check as the other backend calls, the response body is read as a JSON
 * array. Gson maps each element to a PendingTransactionDTO, and the list is then ordered with
 * ExpirationComparator. The returned list is never null. It is empty when there is no network, no
 * client, a non-Ok code or a null body. After an exception it holds whatever items were added
 * before the failure.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import timber.log.Timber
import com.quanofen.mobile.payee.model.PendingTransactionDTO
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import payee.api.AccountApi
import retrofit2.Response

suspend fun BackendRepository.pendingTransactions(username: String?): Pair<ResponseCode, ArrayList<PendingTransactionDTO>> {
    Timber.i("Start pendingTransactions")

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
        return Pair(ResponseCode.NetworkNeeded, arrayListOf())
    }

    // This call sits outside the try, so an exception thrown by getBackendClient propagates to the
    // caller instead of becoming Error.
    val httpClient = getBackendClient() ?: return Pair(ResponseCode.Error, arrayListOf())

    var response: Response<JsonElement>? = null
    val pendingList:ArrayList<PendingTransactionDTO> = arrayListOf()
    return try {
        val accountService: AccountApi = httpClient.create(AccountApi::class.java)

        response = accountService.pendingTransactions(username)
        logHttpResponseDetails(response!!)
        var responseCode = ResponseCode.fromHttpCode(response!!.code())
        if (responseCode == ResponseCode.Ok) {
            val mapper = Gson()
            // A body that is not a JSON array, such as an object, makes this cast throw, which
            // ends in Error.
            val pendings = response!!.body() as JsonArray?
            if (pendings != null) {
                for (pending in pendings) {
                    val pendingDTO = mapper.fromJson(pending, PendingTransactionDTO::class.java)
                    pendingList.add(pendingDTO)
                }
            }
            // Lists with zero or one element are already in order. sortWith is stable, so items
            // with equal dates keep the server's order.
            if (pendingList.size > 1) {
                pendingList.sortWith(ExpirationComparator())
            }
        }

        Pair(responseCode, pendingList)
    } catch (ex: Exception) {
        Timber.e(ex)
        // The list may be partly filled and unsorted if the failure happened inside the loop.
        return Pair(ResponseCode.Error, pendingList)
    }
}

/**
 * Orders by payer.paymentTransaction.expirationDate, earliest first. compareValues treats a null
 * date as smaller than any other, so it sorts to the front.
 */
class ExpirationComparator : Comparator<PendingTransactionDTO> {
    override fun compare(a: PendingTransactionDTO, b: PendingTransactionDTO): Int {
        return compareValues(a.payer.paymentTransaction.expirationDate, b.payer.paymentTransaction.expirationDate)
    }
}
