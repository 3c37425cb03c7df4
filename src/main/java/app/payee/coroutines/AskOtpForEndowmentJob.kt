/*
 * Requests a one-time code for an endowment, but only once the device has an active network using
 * Wi-Fi, cellular, Ethernet or Bluetooth transport. Without such a network it sets the view
 * model's OTP status to NetworkNeeded and returns before any backend call. Otherwise it runs
 * EndowmentOtpCoroutine with the endowment id and the view model's repository. The returned status
 * and request time are copied back into the view model.
 */
package app.payee.coroutines

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import endowment.AccountResult
import app.payee.backend.EndowmentOtpCoroutine
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel
import com.quanofen.mobile.payee.data.repository.response.EndowmentOtpStatus

class AskOtpForEndowmentJob(private val viewModel: EndowmentViewModel, private val endowmentId: Long){

    suspend fun execute(){
        val connectivityManager = viewModel.getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        var result = false
        if (connectivityManager != null) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // Null capabilities count as offline, as does any other transport type.
                result = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            }
        }

        if (!result) {
            viewModel.mutableOtpStatus.value = EndowmentOtpStatus.NetworkNeeded
            return
        }
        when(val accountResult = EndowmentOtpCoroutine(endowmentId, viewModel.repository)()){
            is AccountResult -> {
                // The backend status is written first. When the result carries no value it is
                // replaced by Error, so a missing request time always ends as Error whatever
                // status the backend sent.
                viewModel.mutableOtpStatus.value = accountResult.status
                accountResult.value?.also {
                    viewModel.lastRequestTime = it
                } ?: run {
                    viewModel.mutableOtpStatus.value = EndowmentOtpStatus.Error
                }
            }
        }
    }
}
