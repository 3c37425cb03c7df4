/*
 * Fetches the account balance for an identifier from the backend and turns it into a SoldeInfo. It
 * first checks that the active network has a Wi-Fi, cellular, Ethernet or Bluetooth transport, and
 * returns NetworkNeeded without making a request otherwise. The request goes through
 * getBackendClient and AccountApi, and a missing client or a thrown exception gives Error. Only an
 * HTTP code that maps to Ok leads to parsing: "availableBalance" is required and "exchangeBalance"
 * is optional. Other codes are returned with a null payload.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import timber.log.Timber
import com.quanofen.mobile.payee.model.BalanceDTO
import com.quanofen.mobile.payee.model.ExchangeExpirationDTO
import com.quanofen.mobile.payee.model.SoldeInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import payee.api.AccountApi
import retrofit2.Response

/**
 * Get balance of the user account.
 */
suspend fun BackendRepository.getBalance(identifier: String?): Pair<ResponseCode, SoldeInfo?> {
    Timber.i("Start getBalance")

    // Check if there is a network connection before request
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    var isConnected = false
    // isConnected stays false if the manager, the active network or its capabilities are null, or
    // if none of the four transports is present.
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
        return Pair(ResponseCode.NetworkNeeded, null)
    }

    var response: Response<JsonObject?>? = null

    try {
        // A null client is reported as Error before any request is made.
        val httpClient = getBackendClient() ?: return Pair(ResponseCode.Error, null)

        val accountService: AccountApi = httpClient.create(AccountApi::class.java)
        response = accountService.balance(identifier)
    } catch (ex: Exception) {
        Timber.e(ex)
        return Pair(ResponseCode.Error, null)
    }

    try {
        // response is non-null here because the first try either assigned it or returned.
        logHttpResponseDetails(response!!)
        var responseCode = ResponseCode.fromHttpCode(response.code())

        if (responseCode == ResponseCode.Ok) {
            val balance: BalanceDTO
            var expBalance: ExchangeExpirationDTO? = null

            val jsonElement = response!!.body()
            try {
                // If the body or "availableBalance" is missing, Gson yields null and the cast on
                // the next line throws, which the outer catch turns into Error.
                val balanceElement = jsonElement?.get("availableBalance");
                // Every value must be a Number. A value of 12.0 becomes 12 and 12.7 is truncated
                // to 12, while a string or null value throws and ends in Error.
                val balanceMap = Gson().fromJson(balanceElement, HashMap::class.java) as HashMap<String, Any?>
                // Gson reads the amounts as Double; BalanceDTO keeps them as Int.
                balance = BalanceDTO(HashMap(balanceMap.mapValues { (it.value as Number).toInt() }))
            } catch (ex: Exception) {
                throw ex
            }

            try {
                val expirationElement = jsonElement?.get("exchangeBalance")
                // Without "exchangeBalance", expBalance stays null and the SoldeInfo carries no
                // expiration part.
                if (expirationElement != null) {
                    val exchangeMap = Gson().fromJson(expirationElement, HashMap::class.java) as HashMap<String, Any?>
                    expBalance = ExchangeExpirationDTO(exchangeMap)
                }
            } catch (ex: Exception) {
                throw ex
            }
            return Pair(responseCode, SoldeInfo(balance.transformToBalance(), expBalance?.transformToExchangeExpiration()))
        }

        return Pair(responseCode, null)
    } catch (ex: Exception) {
        // Any failure in logging or parsing is logged and reported as Error, and a partly parsed
        // balance is dropped.
        Timber.e(ex)
        return Pair(ResponseCode.Error, null)
    }
}
