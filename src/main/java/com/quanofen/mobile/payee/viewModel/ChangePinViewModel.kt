/*
 * Starts a PIN change screen: on creation it sets the step to OLD_PIN, checks for a usable network
 * and, if there is one, asks the repository for the enrollment status. The outcome reaches the
 * screen only through LiveData. A result other than ERROR00 fills the title and message with the
 * change-PIN error texts, sets ERROR and moves the step to VALIDATION. ERROR00 sets errorFlag to
 * true, and no network fills the no-network texts and sets ERROR. Each mutable holder is paired
 * with a read-only getter for observers.
 */
package com.quanofen.mobile.payee.viewModel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payee.backend.TaResultCode
import app.payee.backend.TaRepository
import app.payee.backend.TaRepositoryApi
import app.payee.coroutines.OperationState
import app.payee.coroutines.PinStep
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch

class ChangePinViewModel constructor(
    application: Application,
    taRepository: TaRepository
) : AndroidViewModel(application) {

    val pinRepository: TaRepositoryApi = taRepository

    val oldPinDigits = arrayListOf<Int>()
    val newPinDigits = arrayListOf<Int>()
    val confirmPinDigits = arrayListOf<Int>()

    @JvmField val pinStepLive = MutableLiveData<PinStep>()
    val pinStep: LiveData<PinStep> get() = pinStepLive

    val titleLive = MutableLiveData<String>()
    val title: LiveData<String> get() = titleLive

    val messageLive = MutableLiveData<String>()
    val message: LiveData<String> get() = messageLive

    @JvmField val stateLive = MutableLiveData<OperationState>()
    val state: LiveData<OperationState> get() = stateLive

    private val errorFlagLive = MutableLiveData<Boolean>()
    val errorFlag: LiveData<Boolean> get() = errorFlagLive

    /**
     * postValue queues OLD_PIN for the main thread, but startChangePin may call showNoNetworkError
     * right away, which uses setValue, so the ViewModel has to be built on the main thread.
     */
    init {
        pinStepLive.postValue(PinStep.OLD_PIN)
        startChangePin()
    }

    /**
     * The title and message are set before the state, so an observer reacting to ERROR already
     * reads the new texts.
     */
    fun setErrorState() {
        titleLive.value = getApplication<Application>().getString(R.string.error_change_pin_code_title)
        messageLive.value = getApplication<Application>().getString(R.string.error_change_pin_code_generic)
        stateLive.value = OperationState.ERROR
    }

    /** Clears the operation state (the error shown), so the old-PIN page starts clean. */
    fun resetState() {
        stateLive.value = null
    }

    private fun startChangePin() {
        // isConnected is false when there is no manager, no active network or no capabilities, and
        // also when the network uses none of the four transports listed.
        val connectivityManager = getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val isConnected: Boolean = connectivityManager?.let {
            it.activeNetwork?.let { network ->
                val capabilities = it.getNetworkCapabilities(network)
                capabilities?.let { cap ->
                    cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            cap.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                }
            }
        } ?: false

        if (isConnected) {
            viewModelScope.launch {
                val resultCode = pinRepository.checkEnrollment()
                // Any code other than ERROR00 takes the error branch. For example, ERROR07 gives
                // the error texts, ERROR and the VALIDATION step.
                if (resultCode != TaResultCode.ERROR00) {
                    setErrorState()
                    pinStepLive.value = PinStep.VALIDATION
                } else {
                    errorFlagLive.value = true
                }
            }
        }else {
            showNoNetworkError()
        }
    }

    /**
     * Runs synchronously inside init when offline, so its values are in place before any observer
     * attaches.
     */
    fun showNoNetworkError() {
        titleLive.value = getApplication<Application>().getString(R.string.finish_enrollment_title_failed)
        messageLive.value = getApplication<Application>().getString(R.string.generic_error_no_network)
        stateLive.value = OperationState.ERROR
    }
}
