/*
 * Submits the PIN entered during enrollment to the repository and shows the outcome through
 * LiveData. Creation sets the step to DESCRIBE and the state to PROGRESS, then launches
 * enrollmentInitCoroutine. markEnrollmentInProgress checks the network. When pinMode is 2 it also
 * requires savedPinDigits to equal newPinDigits, then calls deleteContexts with the new digits.
 * The result code selects success, a PIN error, a lock flag or a generic failure, each written as
 * title, description and EnrollmentState. All updates use value, so these methods must run on the
 * main thread.
 */
package com.quanofen.mobile.payee.viewModel

import android.app.Application
import app.payee.backend.unlockProfile
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payee.backend.BackendRepository
import app.payee.backend.TaResultCode
import app.payee.backend.DataBaseRepository
import app.payee.backend.PinAction
import app.payee.backend.TaRepository
import app.payee.backend.TaRepositoryApi
import app.payee.backend.TaOutcome
import app.payee.coroutines.EnrollmentStep
import app.payee.coroutines.enrollmentInitCoroutine
import app.payee.security.SecurePreferences
import com.quanofen.mobile.payee.entity.User
import fr.ancv.beneficiaire.R
import kotlinx.coroutines.launch

class EnrollmentViewModel constructor(
    application: Application,
    taRepository: TaRepository,
    backendRepository: BackendRepository,
    val dataBaseRepository: DataBaseRepository,
    val secureSharedPreferences: SecurePreferences
) : AndroidViewModel(application) {

    val pinRepository: TaRepositoryApi = taRepository
    val enrollmentRepository: BackendRepository = backendRepository

    val stepLive = MutableLiveData<EnrollmentStep>()
    val step: LiveData<EnrollmentStep> get() = stepLive

    val stateLive = MutableLiveData<EnrollmentState>()
    val state: LiveData<EnrollmentState> get() = stateLive

    val titleLive = MutableLiveData<String>()
    val title: LiveData<String> get() = titleLive

    val descriptionLive = MutableLiveData<String>()
    val description: LiveData<String> get() = descriptionLive

    private val lockedLive = MutableLiveData<Boolean>()
    val locked: LiveData<Boolean> get() = lockedLive

    val userLive = MutableLiveData<User?>()

    val phoneLive = MutableLiveData<String>()
    val phone: LiveData<String> get() = phoneLive

    val otpLive = MutableLiveData<String>()
    val otp: LiveData<String> get() = otpLive

    val attemptsLive = MutableLiveData<Int>()
    val attempts: LiveData<Int> get() = attemptsLive

    val requestLive = MutableLiveData<TaOutcome>()
    val request: LiveData<TaOutcome> get() = requestLive

    /**
     * == compares the two lists element by element in order. So [1,2,3,4] against [1,2,3,4]
     * matches, and [1,2,3,4] against [1,2,4,3] does not.
     */
    val savedPinDigits = mutableListOf<Int>()
    val newPinDigits = arrayListOf<Int>()
    var mode = 1
    // 1 re-activates the PIN before sending it; 2 requires both entries to match
    var pinMode = 2

    /**
     * Of these, this class sets PROGRESS, SUCCESS, ERROR_PIN_CODE, ERROR and TA_CANCEL.
     */
    enum class EnrollmentState {
        PROGRESS,
        SUCCESS,
        ERROR_BAD_PHONE,
        ERROR_OTP,
        ERROR_TOO_MANY_OTP,
        ERROR_PIN_CODE,
        ERROR,
        TA_CANCEL
    }

    var pendingValue: String = ""

    init {
        stepLive.postValue(EnrollmentStep.DESCRIBE)
        stateLive.postValue(EnrollmentState.PROGRESS)
        // viewModelScope cancels this coroutine when the ViewModel is cleared.
        viewModelScope.launch { enrollmentInitCoroutine() }
    }

    fun setFailedState() {
        titleLive.value = getApplication<Application>().getString(R.string.finish_enrollment_title_failed)
        descriptionLive.value =
            getApplication<Application>().getString(R.string.finish_enrollment_description_failed)
        stateLive.value = EnrollmentState.ERROR
    }

    /**
     * SUCCESS is published before unlockProfile is called, so observers see success first. If
     * there is no active user or no identifier, the call is skipped.
     */
    private suspend fun completeEnrollment() {
        titleLive.value = getApplication<Application>().getString(R.string.finish_enrollment_title_success)
        descriptionLive.value = getApplication<Application>().getString(R.string.finish_enrollment_description_success)
        stateLive.value = EnrollmentState.SUCCESS
        dataBaseRepository.getActiveUser()?.identifier?.let {
            enrollmentRepository.unlockProfile(
                it
            )
        }
    }

    /**
     * The PROGRESS texts are shown first. The offline branch then overwrites them, and the online
     * branch replaces them once the repository answers.
     */
    fun markEnrollmentInProgress() {
        titleLive.value = getApplication<Application>().getString(R.string.finish_enrollment_title_default)
        descriptionLive.value =
            getApplication<Application>().getString(R.string.finish_enrollment_description_default)
        stateLive.value = EnrollmentState.PROGRESS


        // Gives false for a missing manager, network or capabilities, or for a network with none
        // of the four transports.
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
                // With pinMode 2, saved [1,2,3,4] and new [1,2,3,4], the PIN is sent; with new
                // [1,2,3,5] it goes to setPinCodeError(false). With pinMode 1, the digits are not
                // compared.
                if ((savedPinDigits == newPinDigits && pinMode == 2) || pinMode == 1) {
                    // Change PIN code
                    if(pinMode==1)
                        // The ACTIVATE listener is set before deleteContexts runs, and only in
                        // mode 1.
                        pinRepository.setListener(PinAction.ACTIVATE)
                    val resultCode = pinRepository.deleteContexts(newPinDigits)
                    when (resultCode) {
                        TaResultCode.ERROR00 ->
                            completeEnrollment()

                        // ERROR07 clears the repository cache and reports TA_CANCEL through the
                        // shared PIN error texts.
                        TaResultCode.ERROR07 -> {
                            pinRepository.clearCache()
                            setPinCodeError(true)
                        }

                        // ERROR96 clears the cache and only raises locked, so the title,
                        // description and state keep their PROGRESS values.
                        TaResultCode.ERROR96 -> {
                            pinRepository.clearCache()
                            lockedLive.value = true
                        }

                        else ->
                            setFailedState()
                    }
                } else {
                    // Mismatched entries in mode 2 give ERROR_PIN_CODE without calling the
                    // repository.
                    setPinCodeError(false)
                }
            }
        }else {
            // The same result as setFailedState's title and state, but with the no-network
            // description.
            titleLive.value = getApplication<Application>().getString(R.string.finish_enrollment_title_failed)
            descriptionLive.value = getApplication<Application>().getString(R.string.generic_error_no_network)
            stateLive.value = EnrollmentState.ERROR
        }
    }

    /**
     * Both outcomes share the title and description; taCancel only picks TA_CANCEL over
     * ERROR_PIN_CODE.
     */
    private fun setPinCodeError(taCancel: Boolean) {
        titleLive.value = getApplication<Application>().getString(R.string.finish_enrollment_title_failed)
        descriptionLive.value =
            getApplication<Application>().getString(R.string.finish_enrollment_description_failed_pin_code)
        stateLive.value =
            if (taCancel) EnrollmentState.TA_CANCEL else EnrollmentState.ERROR_PIN_CODE
    }
}
