/*
 * Asks the backend how many devices are activated for the given key and stores that count as a
 * preference. invoke first checks that the active network has a Wi-Fi, cellular, Ethernet or
 * Bluetooth transport. It then builds AccountApi from the repository's backend client and maps the
 * HTTP status through ResponseCode.fromHttpCode. Only on Ok does it count the ACTIVATED entries in
 * the JSON array body. Any exception on the way is logged and returned as ResponseCode.Error.
 */
package app.payee.backend

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import payee.api.AccountApi
import com.google.gson.JsonArray
import com.quanofen.mobile.payee.entity.PrefKeyEnum as PreferenceKey
import timber.log.Timber
class ActivatedDevicesCountCoroutine(private val repository: BackendRepository, private val key: String) {
    suspend operator fun invoke(): ResponseCode {
        Timber.d("Start getActivatedDevicesCount")

        // The cast is nullable, so a missing connectivity service leaves capabilities null and the
        // call returns NetworkNeeded instead of throwing.
        val connectivityManager = repository.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = connectivityManager?.activeNetwork
        val capabilities = activeNetwork?.let { connectivityManager?.getNetworkCapabilities(it) }
        // Only the transport type is checked, not whether the network is validated, so a Wi-Fi
        // link without internet still counts as connected.
        val isConnected = capabilities != null && (
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                )

        if (!isConnected) {
            return ResponseCode.NetworkNeeded
        }

        val backendClient = repository.getBackendClient()
        try {
            // A null backend client gives a null service, which falls through to the else branch
            // and returns Error.
            val service = backendClient?.create(AccountApi::class.java)

            if (service != null) {
                var responseCode = ResponseCode.Error
                val response = service.getActivatedDevices(key)
                repository.logHttpResponseDetails(response)
                responseCode = ResponseCode.fromHttpCode(response.code())
                // The count starts at 1 and adds one per ACTIVATED entry, so two such entries
                // store "3". An empty body stores "1"; a non-Ok reply stores nothing.
                var deviceCount = 1
                if (responseCode == ResponseCode.Ok) {
                    Timber.d("%s", response.body())
                    // A body that is not a JsonArray makes this cast throw, and the catch turns
                    // that into Error.
                    val activeDevices = response.body() as JsonArray?

                    if (activeDevices != null) {
                        for (element in activeDevices) {
                            val elementObject = element.asJsonObject
                            // An entry with no status field makes this lookup throw, so the call
                            // returns Error and stores no count.
                            if (elementObject["status"].asString == "ACTIVATED") {
                                deviceCount++
                            }
                        }
                    }
                }
                if (responseCode == ResponseCode.Ok) repository.databaseRepository.putPreference(PreferenceKey.ACTIVATED_DEVICES_NUMBER, deviceCount.toString())
                return responseCode
            } else {
                return ResponseCode.Error
            }
        } catch (e: Exception) {
            Timber.e(e)
            return ResponseCode.Error
        }
    }
}
