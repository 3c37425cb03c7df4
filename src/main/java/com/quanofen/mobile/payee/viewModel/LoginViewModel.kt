/*
 * Holds the login screen's state as it moves from SPLASHSCREEN to LOGIN or REMEMBER_ME, then to
 * PASSWORD and LOADING. setStep is the one place that posts the current step and switches the
 * visibility and enabled flags the layout binds to. onContinue reads the current step and starts
 * the matching coroutine job in viewModelScope. Each job is handed this view model and reports
 * back by writing its LiveData and calling setStep. Several fields are second names for the same
 * ObservableBoolean or LiveData objects, so a change through one name shows through the other.
 */
package com.quanofen.mobile.payee.viewModel

import android.content.SharedPreferences
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.NotificationController
import app.payee.backend.BackendRepository
import app.payee.backend.DataBaseRepository
import app.payee.backend.ResponseCode
import app.payee.backend.TaRepository
import app.payee.backend.TaOutcome
import app.payee.coroutines.CheckEmailJob
import app.payee.coroutines.CheckSdkJob
import app.payee.coroutines.GetBeneficiaryJob
import app.payee.coroutines.authenticateAndGetAccount
import app.payee.coroutines.cancelPreProcess
import app.payee.coroutines.loginInit
import com.quanofen.mobile.payee.entity.User
import config.AppConfig
import formatting.StringUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import app.payee.security.SecurePreferences
import com.quanofen.mobile.payee.entity.UserStatusKeyEnum

/**
 * The constructor's dependencies are public so that the coroutine jobs, which receive this view
 * model, can reach the repositories and preferences through it.
 */
class LoginViewModel(
    val beneficiaryRepository: BackendRepository,
    val sessionStore: TaRepository,
    val dbRepository: DataBaseRepository,
    val transactionManager: NotificationController,
    val securePreferences: SecurePreferences,
    val sharedPreferences: SharedPreferences
) : ViewModel() {
    /**
     * Each MutableLiveData named ...State or ...Data is written here or by the jobs. The LiveData
     * declared next to it is the same object, typed read-only for observers.
     */
    val busyState = MutableLiveData<Boolean>(false)
    val busy: LiveData<Boolean> = busyState
    /** A string resource id to show; 0 shows nothing. */
    val messageState = MutableLiveData<Int>()
    val message: LiveData<Int> = messageState
    /** A message given as text (the biometric prompt's error), shown like message. */
    val errorMessageState = MutableLiveData<String>()
    @JvmField val showButton = ObservableBoolean()
    @JvmField val showSpinner = ObservableBoolean()
    @JvmField val formEnabled = ObservableBoolean()
    var pendingUser: String? = null
    @JvmField val showRetry = ObservableBoolean()
    @JvmField val showRememberMe = ObservableBoolean()
    var failedAttempts = 0
    val usernameData = MutableLiveData<String>()
    val username: LiveData<String> = usernameData
    @JvmField val usernameField = ObservableField<String>()
    val passwordField = ObservableField<String>()
    val displayName = ObservableField<String?>()
    @JvmField val rememberMeEnabled = ObservableBoolean()
    var rememberMe = false
    var franceConnectLoginEnabled = false
    val currentStepData = MutableLiveData<LoginStep>()
    val currentStep: LiveData<LoginStep> = currentStepData
    val loginResultState = MutableLiveData<ResponseCode>()
    @JvmField val loginResult: LiveData<ResponseCode> = loginResultState
    val user = MutableLiveData<User?>()
    val userLiveData: LiveData<User?> = user
    val version = MutableLiveData<String>()
    var rememberMeStep = false
    var offlineMode = false
    val pendingAction = MutableLiveData<Any>()
    val pendingInfo = MutableLiveData<String>()
    val pendingInfoLiveData: LiveData<String> = pendingInfo
    /** True moves the login screen on to the password step. */
    val pendingInfoState = MutableLiveData<Boolean>()
    /** The SDK state found by CheckSdkJob (or the TA error on retry); the login screen acts on it. */
    val userState = MutableLiveData<TaOutcome>()
    /** Height of the login button, set by the activity. */
    var buttonSize = 0
    /** Set when the screen is opened after the version-control screen. */
    var versionControl = false

    /** Names activity_login's binding reads: the password-step group, the "not you" link (remember-me step), the back icon, the remembered name. */
    @JvmField val bannerVisibility: ObservableBoolean = showButton
    /**
     * These point at the same objects as showRetry, showSpinner and username, so setStep's changes
     * appear under these names too.
     */
    @JvmField val footerVisibility: ObservableBoolean = showRetry
    @JvmField val loginVisibility: ObservableBoolean = showSpinner
    @JvmField val headerTitle: LiveData<String> = username
    /** A web address the login screen's links ask to open (LoginActivity opens it in the browser). */
    @JvmField val usernameState = MutableLiveData<String>()

    /**
     * SPLASHSCREEN is only the starting value, and setStep changes no flags for it. onContinue
     * sends any step other than LOGIN, PASSWORD or REMEMBER_ME back to LOGIN.
     */
    enum class LoginStep {
        SPLASHSCREEN,
        LOGIN,
        PASSWORD,
        REMEMBER_ME,
        LOADING
    }

    /**
     * Runs after every property above it is initialised, because it comes after them in the class
     * body. loginInit runs in viewModelScope, so clearing the view model cancels it.
     */
    init {
        this.currentStepData.setValue(LoginStep.SPLASHSCREEN)
        this.rememberMeEnabled.set(false)
        this.passwordField.set("")
        this.busyState.setValue(false)
        this.showButton.set(false)
        this.showRetry.set(false)
        this.showSpinner.set(false)
        this.formEnabled.set(true)
        this.version.setValue("V2.4.1")
        viewModelScope.launch { loginInit() }
    }

    /**
     * Only the second element of the pair is used, as the username. A failure per isLoginFailure
     * returns the backend code at once and moves the screen to PASSWORD.
     */
    suspend fun checkBeneficiary(user: Pair<*, String>): ResponseCode {
        val username = user.second
        val result = this.beneficiaryRepository.getBeneficiary(username)
        if (isLoginFailure(result)) {
            Timber.e("Backend beneficiaire is KO -> $result")
            setStep(LoginStep.PASSWORD)
            return result
        }
        Timber.e("Backend beneficiaire is ok")
        // This local user shadows both the parameter and the user LiveData field.
        val user = this.dbRepository.getActiveUser()
        val currentPayment = this.transactionManager.pendingNotification
        // a payment started by another user takes precedence over the login result
        if (currentPayment?.userId != null && currentPayment.userId != user?.identifier) {
            Timber.e("Payment in progress for other user, so manage it")
            return ResponseCode.PendingPaymentOtherUser
        }
        return result
    }

    /**
     * Stays on LOGIN unless an active user exists, is marked remember-me and has a first name.
     * When silent is true, the fields are still prefilled but the step is LOGIN rather than
     * REMEMBER_ME.
     */
    suspend fun loadUser(silent: Boolean) {
        val user = this.dbRepository.getActiveUser()
        java.lang.Thread.sleep(2000L)
        val nextStep = if (user == null || !user.isRememberMe || user.firstName == null) {
            LoginStep.LOGIN
        } else {
            this.rememberMeEnabled.set(user.isRememberMe)
            this.usernameField.set(user.identifier)
            this.displayName.set(user.firstName?.let { StringUtils.formatName(it) })
            if (!silent) LoginStep.REMEMBER_ME else LoginStep.LOGIN
        }
        setStep(nextStep)
    }

    /**
     * Decides from currentStepData.value. Because setStep posts that value, a step set moments
     * before may not be visible here yet.
     */
    fun onContinue() {
        when (this.currentStepData.value) {
            LoginStep.LOGIN -> {
                val email = this.usernameField.get()?.trim()
                viewModelScope.launch { CheckEmailJob(this@LoginViewModel, email).execute() }
            }
            LoginStep.PASSWORD, LoginStep.REMEMBER_ME -> {
                viewModelScope.launch { authenticateAndGetAccount() }
                setStep(LoginStep.LOADING)
            }
            else -> setStep(LoginStep.LOGIN)
        }
    }

    /**
     * The flag is written to a private preferences file through apply, which saves in the
     * background. Turning it on also clears biometrics and the stored password. Turning it off
     * restores neither.
     */
    fun setFranceConnectLogin(value: Boolean) {
        this.franceConnectLoginEnabled = value
        this.securePreferences.context.getSharedPreferences("shared_pref_ancv", android.content.Context.MODE_PRIVATE)
            .edit()
            .putBoolean("shared_pref_is_france_connect_login", value)
            .apply()
        if (value) {
            this.securePreferences.setBiometricEnabled(false)
            this.securePreferences.setPassword(null)
        }
    }

    /** Checks the beneficiary behind the token that FranceConnect returned. */
    fun getBeneficiaryForFranceConnect(tokenSso: Pair<ResponseCode, String>) {
        viewModelScope.launch { GetBeneficiaryJob(this@LoginViewModel, tokenSso).run() }
    }

    fun checkSession() {
        viewModelScope.launch { cancelPreProcess(this@LoginViewModel) }
    }

    /**
     * Returns the Job so a caller can wait for or cancel the SDK check.
     */
    fun startSync(): Job {
        return viewModelScope.launch { CheckSdkJob(this@LoginViewModel).execute() }
    }

    /**
     * Only these five codes count as failures. Every other code, including
     * PendingPaymentOtherUser, is treated as success by checkBeneficiary.
     */
    fun isLoginFailure(responseCode: ResponseCode): Boolean {
        return listOf(
            ResponseCode.Error,
            ResponseCode.FailedRequest,
            ResponseCode.NetworkNeeded,
            ResponseCode.ExpiredPassword,
            ResponseCode.Error400
        ).contains(responseCode)
    }

    /**
     * Marks the user NOT_LOGGED before clearing the fields. It returns the Job so a caller can
     * wait until logout has finished.
     */
    fun logout(): Job {
        return viewModelScope.launch {
            this@LoginViewModel.dbRepository.changeUserStatus(UserStatusKeyEnum.NOT_LOGGED)
            this@LoginViewModel.passwordField.set("")
            this@LoginViewModel.usernameField.set("")
            this@LoginViewModel.setStep(LoginStep.LOGIN)
        }
    }

    /**
     * The step is posted and reaches observers later on the main thread, while the flags below
     * change at once.
     */
    fun setStep(step: LoginStep) {
        this.currentStepData.postValue(step)
        when (step) {
            LoginStep.LOGIN -> {
                this.rememberMeStep = false
                this.showRetry.set(false)
                this.formEnabled.set(true)
                this.showButton.set(false)
                // A null setting counts as available.
                this.showRememberMe.set(AppConfig.rememberMeAvailable ?: true)
                this.showSpinner.set(false)
            }
            LoginStep.PASSWORD -> {
                this.rememberMeStep = false
                this.formEnabled.set(true)
                this.showButton.set(true)
                this.showRetry.set(false)
                this.showRememberMe.set(false)
                this.showSpinner.set(true)
            }
            LoginStep.REMEMBER_ME -> {
                this.rememberMeStep = true
                // Only this step turns rememberMeEnabled on, and no step turns it off. LOADING
                // leaves rememberMeStep as it was.
                this.rememberMeEnabled.set(true)
                this.formEnabled.set(true)
                this.showRetry.set(true)
                this.showRememberMe.set(false)
                this.showSpinner.set(false)
                this.showButton.set(true)
            }
            LoginStep.LOADING -> {
                this.formEnabled.set(false)
                this.showButton.set(false)
                this.showRetry.set(false)
                this.showRememberMe.set(false)
                this.showSpinner.set(false)
            }
            else -> {}
        }
    }
}
