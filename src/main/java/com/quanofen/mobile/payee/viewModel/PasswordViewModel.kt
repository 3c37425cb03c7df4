/*
 * Backs the password screens. One flow is the forgotten-password flow, which goes INIT, then OTP,
 * then CONFIRMATION through confirmationStep. The other is the change-password request in
 * submitNewPassword. onSubmit first checks that a network transport is present, then reads the
 * current step and launches sendOtp, verifyOtp or submitPassword. Those coroutines receive this
 * view model and read and write its fields. initialize puts every flag and input back to its
 * starting value, and init calls it once at construction. Many fields are second names for the
 * same LiveData or Observable objects, so writing through either name updates both.
 */
package com.quanofen.mobile.payee.viewModel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payee.backend.BackendRepository
import app.payee.backend.modifyPasswordInit
import app.payee.backend.DataBaseRepository
import app.payee.backend.ResponseCode
import app.payee.backend.PasswordResetRepository
import app.payee.coroutines.sendOtp
import app.payee.coroutines.verifyOtp
import app.payee.coroutines.submitPassword
import errors.DataError
import errors.NetworkError
import fr.ancv.beneficiaire.R
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.payee.coroutines.ConfirmationStep
import app.payee.coroutines.PasswordChangeStatus
import app.payee.security.SecurePreferences
import app.ui.dialog.Utils2

/**
 * The BackendRepository is kept privately and is also wrapped by userRepository, so both use the
 * same instance.
 */
class PasswordViewModel(
    private val dbRepo: DataBaseRepository,
    private val secureSharedPreferences: SecurePreferences,
    application: Application,
    oAuth2Repository: BackendRepository,
    val mainDispatcher: kotlinx.coroutines.CoroutineDispatcher
) : AndroidViewModel(application) {
    private val oAuth2Repository: BackendRepository = oAuth2Repository
    /** The local store (modifyPassword reads the active user's identifier from it). */
    val dbRepository: DataBaseRepository = dbRepo
    /** The forgotten-password requests (initStep, otpStep, ConfirmationStepCoroutine). */
    val userRepository = PasswordResetRepository(oAuth2Repository)
    val confirmationStep = MutableLiveData<ConfirmationStep>()
    val passwordField = ObservableField<String>()
    @JvmField val passwordButtonEnabled = ObservableBoolean()
    @JvmField var isFirstLoad = false
    @JvmField var otpSent = false
    @JvmField var timerRunning = false
    @JvmField val otpButtonEnabled = ObservableBoolean()
    val showResend = ObservableBoolean()
    val showTimer = ObservableBoolean()
    /**
     * Holds the colour int the error text is drawn in. The steps reset it to blackColor, and
     * redColor is the other resolved colour. Both colours are looked up once, when the view model
     * is built.
     */
    val errorColor = ObservableInt()
    val blackColor = ContextCompat.getColor(application, android.R.color.black)
    val redColor = ContextCompat.getColor(application, R.color.red)
    val stepLive = MutableLiveData<String>()
    @JvmField val otp = MutableLiveData<String>()
    /** The OTP field of the OTP step (the binding writes the typed code here). */
    @JvmField val otpField = ObservableField<String>()
    @JvmField val newPassword = MutableLiveData<String>()
    @JvmField val oldPassword = MutableLiveData<String>()
    @JvmField val confirmPassword = MutableLiveData<String>()
    @JvmField val loading = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loading
    @JvmField val submitEnabled = MutableLiveData<Boolean>()
    val submitEnabledLiveData: LiveData<Boolean> = submitEnabled
    val networkError = MutableLiveData<NetworkError>()
    val networkErrorLiveData: LiveData<NetworkError> = networkError
    val dataError = MutableLiveData<DataError>()
    val dataErrorLiveData: LiveData<DataError> = dataError
    val passwordResult = MutableLiveData<ResponseCode>()
    val passwordResultLiveData: LiveData<ResponseCode> = passwordResult
    val resultState = MutableLiveData<PasswordChangeStatus>()
    val resultStateLiveData: LiveData<PasswordChangeStatus> = resultState
    val confirmationStepLiveData: LiveData<ConfirmationStep> = confirmationStep
    /** Names the password screens and steps read for the values above. */
    @JvmField val loadingState: LiveData<Boolean> = loading
    @JvmField val resultStateLive: LiveData<PasswordChangeStatus> = resultState
    @JvmField val dataErrorState: LiveData<DataError> = dataError
    @JvmField val networkErrorState: LiveData<NetworkError> = networkError
    @JvmField val passwordResultState: LiveData<ResponseCode> = passwordResult
    /** The e-mail typed at the first step. */
    @JvmField val password: MutableLiveData<String> = stepLive
    @JvmField val flowStep: MutableLiveData<ConfirmationStep> = confirmationStep
    /** Names the password bindings read. */
    @JvmField val submitEnabledState: LiveData<Boolean> = submitEnabled
    @JvmField val enabled: LiveData<Boolean> = submitEnabled
    @JvmField val errorTextColor: ObservableInt = errorColor
    /** The mismatch hint of the confirmation step (ConfirmationStepCoroutine sets showResend). */
    @JvmField val showField: ObservableBoolean = showResend

    fun getOtp(): MutableLiveData<String> = otp

    fun getOldPassword(): MutableLiveData<String> = oldPassword

    fun getConfirmPassword(): MutableLiveData<String> = confirmPassword

    /**
     * This comes after every property, so blackColor is already resolved when initialize compares
     * it with errorColor. If it were placed above blackColor, that field would still read 0.
     */
    init {
        this.isFirstLoad = true
        initialize()
    }

    /**
     * Sends the change only when oldPassword has a value. Without one, responseCode stays null and
     * the result is ERROR. A null newPassword is sent as an empty string.
     */
    suspend fun submitNewPassword(code: String) {
        this.loading.postValue(true)
        val initialTime = Calendar.getInstance().timeInMillis
        val oldPasswordValue = this.oldPassword.value
        val responseCode =
            oldPasswordValue?.let { oAuth2Repository.modifyPasswordInit(it, newPassword.value ?: "", code) }
        // The stored password is replaced only after the backend accepts the change.
        if (responseCode == ResponseCode.Ok) {
            this.secureSharedPreferences.setPassword(this.newPassword.value)
        }
        // The result is posted before loading goes false, so the spinner can still be showing when
        // the result arrives.
        this.resultState.postValue(
            when (responseCode) {
                ResponseCode.Ok -> PasswordChangeStatus.OK
                ResponseCode.Error403 -> PasswordChangeStatus.OLD_PASSWORD_KO
                ResponseCode.SamePasswordAs5Last -> PasswordChangeStatus.SAME_PASSWORD_AS_5_LAST
                ResponseCode.Error400 -> PasswordChangeStatus.NEW_PASSWORD_FORMAT_INVALID
                ResponseCode.FailedRequest -> PasswordChangeStatus.FAILED_REQUEST
                else -> PasswordChangeStatus.ERROR
            }
        )
        // the loading state lasts at least one second
        val duration = Calendar.getInstance().timeInMillis - initialTime
        // If the request took 300 ms, this waits 700 ms. If it took 1000 ms or more, there is no
        // wait.
        val remainingTime = 1000L - duration
        if (remainingTime > 0) {
            delay(remainingTime)
        }
        this.loading.postValue(false)
    }

    /**
     * Resets only the view flags and the text colour. Unlike initialize, it leaves the step and
     * the typed values untouched.
     */
    fun resetInputs() {
        this.passwordButtonEnabled.set(false)
        this.otpButtonEnabled.set(false)
        this.showResend.set(false)
        this.showTimer.set(false)
        val currentColor = this.errorColor.get()
        val blackColor = this.blackColor
        // The colour is written only when it differs from black.
        if (blackColor != currentColor) {
            this.errorColor.set(blackColor)
        }
    }

    fun initialize() {
        this.otpButtonEnabled.set(false)
        this.passwordButtonEnabled.set(false)
        this.showResend.set(false)
        this.showTimer.set(false)
        val currentColor = this.errorColor.get()
        val blackColor = this.blackColor
        if (blackColor != currentColor) {
            this.errorColor.set(blackColor)
        }
        // These are posted, so reading confirmationStep.value straight after initialize may still
        // return the previous step.
        this.confirmationStep.postValue(ConfirmationStep.INIT)
        this.loading.postValue(false)
        this.submitEnabled.postValue(false)
        this.stepLive.postValue("")
        this.otp.postValue("")
        this.newPassword.postValue("")
        this.oldPassword.postValue("")
        this.confirmPassword.postValue("")
    }

    /**
     * Does nothing but post NetworkNeeded when no network is found, whatever the step.
     */
    fun onSubmit() {
        // A missing manager or no active network leaves the capabilities null.
        val connectivityManager =
            getApplication<Application>().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkCapabilities = if (connectivityManager != null) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        } else {
            null
        }
        // Only Wi-Fi, cellular, Ethernet or Bluetooth count. A network offering only another
        // transport is treated as no network. The check does not ask whether the network reaches
        // the internet.
        val isNetworkAvailable = networkCapabilities != null && (
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                )
        if (!isNetworkAvailable) {
            this.networkError.postValue(NetworkError.NetworkNeeded)
            return
        }

        when (this.confirmationStep.value) {
            // The button is disabled before the request and re-enabled here only when the e-mail
            // in stepLive fails Utils2.isValidEmail, so the user can correct it.
            ConfirmationStep.INIT -> {
                this.otpButtonEnabled.set(false)
                if (Utils2.isValidEmail(this.stepLive.value)) {
                    viewModelScope.launch { sendOtp(this@PasswordViewModel) }
                } else {
                    this.otpButtonEnabled.set(true)
                    return
                }
            }

            ConfirmationStep.OTP -> {
                this.passwordButtonEnabled.set(false)
                val otpValue = this.otp.value
                // The code must be exactly six characters. For example "12345" or "1234567"
                // re-enables the button and sends nothing. The value is read from otp, not from
                // otpField.
                if (!otpValue.isNullOrEmpty() && otpValue.length == 6) {
                    viewModelScope.launch { verifyOtp(this@PasswordViewModel) }
                } else {
                    this.passwordButtonEnabled.set(true)
                    return
                }
            }

            // Hides the mismatch hint and the timer and sets the text back to black before
            // submitPassword runs. This way a hint from an earlier attempt does not stay on
            // screen.
            ConfirmationStep.CONFIRMATION -> {
                this.showResend.set(false)
                this.showTimer.set(false)
                val currentColor = this.errorColor.get()
                val blackColor = this.blackColor
                if (blackColor != currentColor) {
                    this.errorColor.set(blackColor)
                }
                viewModelScope.launch { submitPassword(this@PasswordViewModel) }
                return
            }

            else -> return
        }
    }

    /**
     * True only when both the old password and the confirmation contain non-blank text. For
     * example, "abc" with "  " gives false. newPassword is not checked. It uses setValue, so it
     * must be called on the main thread.
     */
    fun updateSubmitEnabled() {
        val oldPw = this.oldPassword.value ?: ""
        val confirmPw = this.confirmPassword.value ?: ""
        this.submitEnabled.setValue(
            !oldPw.isBlank() && !confirmPw.isBlank()
        )
    }
}
