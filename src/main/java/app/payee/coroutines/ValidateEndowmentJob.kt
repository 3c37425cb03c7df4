/*
 * Validates a six-character OTP for the current endowment and publishes the outcome in resultLive.
 * run checks in order for an active network with a Wi-Fi, cellular, Ethernet or Bluetooth
 * transport, then for the OTP length. It then calls validateOtp with the id of
 * EndowmentViewModel.currentItem; a missing item yields Error without a backend call. submitting
 * stays true across the call and for 500 ms after it, and resultLive is set last.
 */
package app.payee.coroutines

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.quanofen.mobile.payee.data.repository.response.EndowmentActivationOtpStatus
import com.quanofen.mobile.payee.viewModel.EndowmentViewModel
import app.payee.backend.EndowmentActivationResult
import app.payee.backend.validateOtp
import kotlinx.coroutines.delay

class ValidateEndowmentJob(
    private val viewModel: EndowmentViewModel,
    private val otp: String?,
) {

    suspend fun run() {
        val connectivityManager = viewModel.getApplication<android.app.Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkCapabilities = connectivityManager?.activeNetwork?.let { activeNetwork ->
            connectivityManager.getNetworkCapabilities(activeNetwork)
        }
        // Missing connectivity service, active network or capabilities all count as disconnected.
        val isConnected = networkCapabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
        } ?: false

        if (!isConnected) {
            viewModel.resultLive.value = EndowmentActivationOtpStatus.NetworkNeeded
            return
        }

        // Only the length is checked, so "12a456" passes and "12345" fails.
        if (otp == null || otp.length != 6) {
            viewModel.resultLive.value = EndowmentActivationOtpStatus.OtpBadFormat
            viewModel.otpErrorLive.value = true
            return
        }

        // The OTP error flag is cleared only once the format check has passed.
        viewModel.otpErrorLive.value = false
        viewModel.submitting.value = true
        // The OTP was asked for the current endowment (AskOtpForEndowmentJob), which it activates.
        val endowmentId = EndowmentViewModel.currentItem?.id
        val result = if (endowmentId == null) EndowmentActivationResult(EndowmentActivationOtpStatus.Error)
            else viewModel.repository.validateOtp(endowmentId, otp)

        // Any result other than TooMuchAttempt resets this flag to false.
        viewModel.tooMuchAttemptLive.value = result.value == EndowmentActivationOtpStatus.TooMuchAttempt

        // The pause runs before submitting is cleared, so submitting stays true for at least 500
        // ms after the result is known.
        delay(500)
        viewModel.submitting.value = false

        viewModel.resultLive.value = result.value
    }
}
