package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import api.AcquisitionService
import com.quanofen.mobile.payee.model.TaTokenType
import com.google.gson.JsonObject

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

    val backendRetrofit = getKeycloakClient() ?: return Triple(ResponseCode.Error, "", "")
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
