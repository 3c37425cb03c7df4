/*
 * Drives one payment screen, from loading a transaction to its final result, and exposes every
 * piece of screen state as LiveData. At start it loads the active user and that user's pending
 * transactions. loadTransaction fetches a transaction by context id and maps its result code to an
 * outcome; defineTransactionType then sends the screen to the PIN step or to the amount form. The
 * amount form ends in checkAmount, which starts either a pre-transaction or an adjustment, and a
 * PIN from the SDK callback starts markPaymentAsInProgress, which validates it. The mark* methods
 * post a title, a description and a status, and finishFlow picks which navigation stream gets
 * FINISH based on mode.
 */
package com.quanofen.mobile.payee.viewModel

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.payee.coroutines.CreatePreTransactionJob
import app.payee.coroutines.adjustTransaction
import app.payee.coroutines.updatePaymentStatusForErrorTa
import app.payee.coroutines.initPendingTransaction
import app.payee.backend.pendingTransactions
import app.payee.backend.ValidateTransactionCoroutine
import app.payee.backend.getTransactionState

import app.payee.backend.BackendRepository
import app.payee.backend.TaResultCode
import app.payee.backend.BiometricKeyState
import app.payee.backend.DataBaseRepository
import app.payee.backend.GetProfileTaError
import app.payee.backend.LockedAccountTaError
import app.payee.backend.PinCodeExpiredTaError
import app.payee.backend.ResponseCode
import app.payee.backend.TaRepository
import app.payee.backend.TaRepositoryApi
import app.payee.backend.TaResult
import app.payee.backend.TaRevokedAccountResult
import app.payee.backend.TaStatus
import app.payee.backend.AbsentTaError
import app.payee.backend.TaOutcome
import app.payee.backend.TaUnhandledError
import app.payee.backend.TaVerb

import app.notify.CurrentPayment

import app.timer.SnackbarHelper

import app.ui.dialogs.BiometricHelper
import app.ui.dialogs.BiometricResult

import com.quanofen.mobile.payee.entity.PendingNotification
import com.quanofen.mobile.payee.data.repository.removePendingNotification
import com.quanofen.mobile.payee.entity.Preferences
import com.quanofen.mobile.payee.entity.User
import com.quanofen.mobile.payee.model.NewAmountPrePaymentResponse
import com.quanofen.mobile.payee.model.NotificationOOBMI
import com.quanofen.mobile.payee.model.NotificationOOBMIDeserializer
import com.quanofen.mobile.payee.model.OperationType
import com.quanofen.mobile.payee.model.PendingTransactionDTO
import com.quanofen.mobile.payee.model.PreTransactionResponseDTO
import com.quanofen.mobile.payee.model.PreTransactionState
import com.alremex.bfi.wta.high.client.IFingerprintCallback
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.google.gson.GsonBuilder

import navigation.PaymentAction
import navigation.PaymentStep

import fr.ancv.beneficiaire.R

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale

import app.payee.security.SecurePreferences
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import timber.log.Timber
/**
 * Implements IFingerprintCallback so the SDK can hand the entered PIN to onAuthenticationFinish.
 * taRepository handles transactions and PIN submission, and backendRepository handles the backend
 * records of those payments.
 */
class PaymentViewModel(
    application: Application,
    taRepository: TaRepository,
    backendRepository: BackendRepository,
    val secureSharedPreferences: SecurePreferences,
    private val sharedPreferences: SharedPreferences,
    val dbRepository: DataBaseRepository
) : AndroidViewModel(application), IFingerprintCallback {
    var currentUser: User? = null
    val paymentRepository: TaRepositoryApi = taRepository
    val transactionRepository: BackendRepository = backendRepository
    /**
     * First is a string resource id and second is the code text from SnackbarHelper.errorCode;
     * showError is the only writer in this class.
     */
    val errorMessage = MutableLiveData<Pair<Int, String?>>()
    /**
     * Each *Live field is the same MutableLiveData object as its source field, not a read-only
     * view, so writing through either name updates what observers see.
     */
    val errorMessageLive = errorMessage
    val loading = MutableLiveData<Boolean>()
    val loadingLive = loading
    val pendingTransactions = MutableLiveData<List<PendingTransactionDTO>>()
    val pendingTransactionsLive = pendingTransactions
    val finalFlag = MutableLiveData<Boolean>()
    val finalFlagLive = finalFlag
    val amountState = MutableLiveData<CurrentPayment>()
    val amountStateLive = amountState
    val continueFlag = MutableLiveData<Boolean>()
    val continueFlagLive = continueFlag
    /**
     * Set by defineTransactionType and cleared at the start of loadTransaction. valider,
     * markPaymentAsSuccessful, markPaymentAsCancelledFromUser and checkTransactionState read it
     * and skip their backend calls while it is null.
     */
    val selectedTransaction = MutableLiveData<TaResult?>()
    val submitting = MutableLiveData<Boolean>()
    val submittingLive = submitting
    val invalidAccount = MutableLiveData<Boolean>()
    val invalidAccountLive = invalidAccount
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()

    // exchange payee
    val paymentAction = MutableLiveData<PaymentAction>()
    /**
     * preAction is the navigation stream in PRE_PAYMENT mode and paymentAction is the one in
     * PAYMENT mode; finishFlow, defineTransactionType and markModificationAsLoadingError choose
     * between them by mode.
     */
    val preAction = MutableLiveData<PaymentStep>()
    val status = MutableLiveData<PaymentStatus>()

    val modified = MutableLiveData<Boolean>()
    val mode = MutableLiveData<PaymentMode>()
    val modeLive = mode
    val titleLive = title
    val descriptionLive = description
    val paymentActionLive = paymentAction
    val preActionLive = preAction
    val statusLive = status
    val modifiedLive = modified
    /**
     * valider sends pinDigits only when pin is empty.
     */
    val pinDigits = ArrayList<Int>()
    /**
     * Private and assigned only in onAuthenticationFinish, so once a PIN arrives, later valider
     * calls in this ViewModel submit that string rather than pinDigits.
     */
    private var pin: String = ""

    val balanceText = MutableLiveData<String>()

    // displayed amount
    val amountDisplay = MutableLiveData<String>()

    // reference source
    val referenceSource = MutableLiveData<String>()
    //merchant
    val merchantText = MutableLiveData<String>()
    // reference
    val referenceText = MutableLiveData<String>()


    // amount value
    val minimumAmount = MutableLiveData<Long>()
    /**
     * Upper bound checked by checkAmount; setTransactionOOBMI and applyRemainingAmount overwrite
     * it. While it stays 0.0, any positive amount fails with ERROR_AMOUNT_TRANSACTION.
     */
    var maxAmount: Double = 0.toDouble()

    // error amount
    val errorAmount = MutableLiveData<AmountError>()

    val balanceTextLive = balanceText
    val referenceSourceLive = referenceSource
    val amountDisplayLive = amountDisplay
    val amountInput = ObservableField<String>()
    val merchantTextLive = merchantText
    val errorAmountLive = errorAmount
    val minimumAmountLive = minimumAmount
    /**
     * A null balance counts as 0.0 in checkAmount's minimum rule.
     */
    var balance: Double? = null
    /**
     * Holds the paymentAuthorizationId that setTransactionOOBMI copies in; checkAmount starts no
     * job without it and reports a modification error instead.
     */
    var transactionId: String? = null
    var pending: Boolean = false

    /**
     * Nothing in this class writes stateFlag; the form binding observes it through
     * validationFlagLive.
     */
    val stateFlag = MutableLiveData<Boolean>()
    val stateFlagLive = stateFlag
    /** The pre-transaction's validation flag as the amount form's binding reads it. */
    @JvmField val validationFlagLive: androidx.lifecycle.LiveData<Boolean> = stateFlag

    // payer
    val payerName = MutableLiveData<String>()
    val payerNameLive = payerName
    val dateText = MutableLiveData<String>()
    val dateTextLive = dateText

    /**
     * getPreTransactionState reads its state string; a null response gives the lookup a null
     * input.
     */
    var preTransactionResponse: PreTransactionResponseDTO? = null

    //OOB
    val linkedFlag = MutableLiveData<Boolean>()
    val linkedFlagLive = linkedFlag
    var registrationState: BiometricKeyState = BiometricKeyState.NOT_REGISTERED

    /**
     * Fields set with value are ready before the first observer attaches. dateText and payerName
     * are posted instead, so they arrive on a later main-thread pass.
     */
    init {
        preActionLive.value = PaymentStep.READ_QR_CODE
        paymentActionLive.value = PaymentAction.INIT
        statusLive.value = PaymentStatus.INIT_PAYMENT
        submittingLive.value = false
        modeLive.value = PaymentMode.PAYMENT
        dateTextLive.postValue(getApplication<Application>().getString(R.string.modif_payment_description))
        payerNameLive.postValue(getApplication<Application>().getString(R.string.payment_exchange_operation_title))
        modifiedLive.value = false
        finalFlagLive.value = false
        viewModelScope.launch {
            // Pending transactions are loaded only when a user exists in the database.
            currentUser = dbRepository.getActiveUser()
            currentUser?.let {
                loadPendingTransactions()
            }
        }
    }

    /** Reloads the active user's pending transactions (home screen, tab changes, new pushes). */
    fun observeTransactions() {
        // Runs initPendingTransaction in viewModelScope, so it is cancelled together with this
        // ViewModel.
        viewModelScope.launch { initPendingTransaction() }
    }

    // exchange payee coroutines

    suspend fun loadPendingTransactions() {
        // Without a user identifier nothing is posted and the list keeps its previous value; from
        // the repository pair, only the second element, the list, is used.
        val identifier = currentUser?.identifier
        identifier?.let {
            val pendingResult = transactionRepository.pendingTransactions(identifier)
            this.pendingTransactions.postValue(pendingResult.second)
        }
    }

    /**
     * Validates the amount form and, when it passes, starts the backend job. Any path that sets no
     * specific error falls to markModificationAsLoadingError.
     */
    fun checkAmount() {
        Timber.d("checkAmount")
        // The euro sign is removed and a comma becomes a point, so "12,50€" parses to 12.5.
        // Unparseable text gives null, which skips every rule and leads to the modification error.
        val amountValue = amountInput.get()?.replace("€", "")?.replace(",", ".")?.toDoubleOrNull()
        val minimum = minimumAmount.value
        var handled = false
        if (amountValue != null && minimum != null) {
            // the amount must not have more than two decimals
            val isWellFormatted = Math.rint(amountValue * 100) / 100 == amountValue
            if (!isWellFormatted) {
                errorAmount.postValue(AmountError.ERROR_FORMAT)
                handled = true
            } else if (amountValue < minimum && (balance ?: 0.0) >= minimum) {
                errorAmount.postValue(AmountError.ERROR_MINIMUM_AMOUNT)
                handled = true
            } else if (amountValue > maxAmount) {
                errorAmount.postValue(AmountError.ERROR_AMOUNT_TRANSACTION)
                handled = true
            } else {
                // Without a transactionId, handled stays false and the user gets the generic
                // modification error.
                transactionId?.let { id ->
                    Timber.d("markModificationAsInProgress")
                    title.postValue(getApplication<Application>().getString(R.string.finish_payment_title_default))
                    description.postValue(getApplication<Application>().getString(R.string.finish_payment_description_default))
                    status.postValue(PaymentStatus.MODIF_IN_PROGRESS)
                    submitting.postValue(true)
                    // In PRE_PAYMENT mode a pre-transaction is created for the amount; in PAYMENT
                    // mode the existing transaction is adjusted instead.
                    if (mode.value == PaymentMode.PRE_PAYMENT) {
                        viewModelScope.launch {
                            CreatePreTransactionJob(amountValue, this@PaymentViewModel, id).execute()
                        }
                    } else {
                        viewModelScope.launch {
                            adjustTransaction(amountValue, this@PaymentViewModel, id)
                        }
                    }
                    handled = true
                }
            }
        }
        if (!handled) {
            markModificationAsLoadingError()
        }
    }

    /**
     * After a successful biometric prompt, any result code from getTransactionsOrHome other than
     * ERROR00 is shown as an error, and the never-ask flag is cleared either way. A result that is
     * neither Success nor Failure does nothing.
     */
    suspend fun authenticateAndPay(biometricHelper: BiometricHelper) {
        val result = biometricHelper.authenticate(
            "",
            R.string.biometry_settings_payment_dialog_description,
            R.string.biometry_settings_activation_error
        )

        if (result is BiometricResult.Success) {
            val balanceResult = paymentRepository.getTransactionsOrHome()

            if (balanceResult != TaResultCode.ERROR00) {
                showError(balanceResult)
            }
            secureSharedPreferences.setNeverAskForBiometricPayment(false)
        } else if (result is BiometricResult.Failure) {
            showError(null)
        }
    }

    /**
     * Needs both a selected transaction and its contextId. If either is missing, no submission
     * happens and ERROR99 is returned.
     */
    suspend fun valider(): TaResultCode {
        Timber.d("validatePayment")
        var resultValidate: TaResultCode? = null
        selectedTransaction.value?.let {
            it.contextId?.let { contextId ->
                resultValidate = when {
                    pin.isNotEmpty() -> paymentRepository.submitPayment(pin, contextId)
                    else -> paymentRepository.updateTransactions(pinDigits, contextId)
                }
            }
        }
        Timber.d("resultValidate %s", resultValidate)
        return resultValidate ?: TaResultCode.ERROR99
    }

    /**
     * Does nothing without a paymentAuthorizationId. An Ok backend validation posts SUCCESS
     * without calling finishFlow. Otherwise an exchange flow posts TERMINATE, with its own text
     * for Error403, and a plain payment goes to markPaymentAsErrorFinal.
     */
    suspend fun markPaymentAsSuccessful() {
        val transaction = selectedTransaction.value
        transaction?.paymentAuthorizationId?.let { pendingid ->
            val updateResult = ValidateTransactionCoroutine(transactionRepository, pendingid)()
            if (updateResult == ResponseCode.Ok) {
                Timber.d("viewModel markPaymentAsSuccess")
                val isLinked = isFlowActive()
                val titleRes = if (isLinked) R.string.payment_exchange_final_success_title else R.string.finish_payment_title_success
                val body = if (isLinked) R.string.payment_exchange_final_success_label else R.string.finish_payment_description_success
                title.postValue(getApplication<Application>().getString(titleRes))
                description.postValue(getApplication<Application>().getString(body))
                status.postValue(PaymentStatus.SUCCESS)
            } else if (isFlowActive()) {
                title.postValue(getApplication<Application>().getString(R.string.payment_exchange_final_failed_label))
                val desc = if (updateResult == ResponseCode.Error403) R.string.finish_excchange_millesime_description_error_final else R.string.finish_payment_description_error_final
                description.postValue(getApplication<Application>().getString(desc))
                finishFlow()
                status.postValue(PaymentStatus.TERMINATE)
            } else {
                markPaymentAsErrorFinal()
            }
        }
    }

    /**
     * A null result still posts the generic activation error, with whatever code text
     * SnackbarHelper gives for null.
     */
    fun showError(result: TaResultCode?) {
        errorMessage.postValue(
            Pair(
                R.string.biometry_settings_activation_error,
                SnackbarHelper.errorCode(result)
            )
        )
    }


    // biometry managment
    override fun onAuthenticationSucceeded(response: SdkCommonResponse?) {

    }

    override fun onAuthenticationFailed(response: SdkCommonResponse?) {

    }

    override fun onAuthenticationError(response: SdkCommonResponse?) {
        showError(null)
    }

    /**
     * The value of the first SDK data entry is taken as the PIN. A non-empty value finishes the
     * entry step and starts validation.
     */
    override fun onAuthenticationFinish(response: SdkCommonResponse?) {
        if (response != null) {
            val responses = response.sdkDataResponseList
            if (responses != null) {
                if (responses.isNotEmpty()) {
                    // on récupère le 1er code pin saisi
                    val value = responses.first().value
                    if (!value.isNullOrEmpty()) {
                        pin = responses.first().value

                        finishFlow()
                        markPaymentAsInProgress()
                        return
                    }
                }
            }
        }
        // A null response compares as not equal here, so it shows the error; only the "AF_07"
        // return code suppresses it.
        if (response?.sdkReturnCode != "AF_07") {
            showError(null)
        }
    }

    override fun onAuthenticationStart() {
    }

    fun getPreTransactionState(): PreTransactionState? {
        return PreTransactionState.getPreTransactionStateFromString(preTransactionResponse?.preTransaction?.state)
    }

    fun isFlowActive(): Boolean {
        // Reads the current value, so a linkedFlag still waiting in postValue is not seen until
        // the main thread has applied it.
        return linkedFlagLive.value == true
    }

    /**
     * Posts LOADING_ERROR_FINAL with timeout texts and clears submitting so the form can be used
     * again.
     */
    fun markPaymentAsAutomaticCancelled() {
        Timber.d("viewModel markPaymentAsAutomaticCancelled")
        val isLinked = isFlowActive()
        val titleRes = if (isLinked) R.string.payment_exchange_final_failed_label else R.string.finish_payment_title_error
        val body = if (isLinked) R.string.payment_exchange_final_timeout else R.string.finish_payment_description_error_timeout
        title.postValue(getApplication<Application>().getString(titleRes))
        description.postValue(getApplication<Application>().getString(body))
        finishFlow()
        status.postValue(PaymentStatus.LOADING_ERROR_FINAL)
        submitting.postValue(false)
    }

    /**
     * Posts PIN_EXPIRED after finishFlow and clears submitting.
     */
    fun markPinCodeAsExpired() {
        Timber.d("viewModel markPinCodeAsExpired")
        title.postValue(getApplication<Application>().getString(R.string.finish_payment_title_error))
        description.postValue(getApplication<Application>().getString(R.string.finish_payment_description_error_pin_expired))
        finishFlow()
        status.postValue(PaymentStatus.PIN_EXPIRED)
        submitting.postValue(false)
    }

    /**
     * Error impacting new amount payment
     */
    fun markModificationAsLoadingError() {
        // The navigation streams are not finished here. In PRE_PAYMENT mode the flow returns to
        // CONFIRMATION, and MODIF_LOADING_ERROR keeps canCancel true.
        Timber.d("viewModel markModificationAsLoadingError")
        if (mode.value == PaymentMode.PRE_PAYMENT) {

            preAction.postValue(PaymentStep.CONFIRMATION)
        }
        status.postValue(PaymentStatus.MODIF_LOADING_ERROR)
        submitting.postValue(false)
    }

    /**
     * Unlike the loading-error variants, this one leaves submitting as it was.
     */
    fun markPaymentAsErrorFinal() {
        Timber.d("viewModel markPaymentAsErrorFinal")
        title.postValue(getApplication<Application>().getString(R.string.finish_payment_title_error))
        description.postValue(getApplication<Application>().getString(R.string.finish_payment_description_error_final))
        finishFlow()
        status.postValue(PaymentStatus.TERMINATE)
    }

    /**
     * Only the title depends on the exchange flow; the backend error description is the same in
     * both cases.
     */
    fun markPaymentAsLoadingError() {
        Timber.d("[Log Alice] erreur")
        Timber.d("viewModel markPaymentAsLoadingError")
        val isLinked = isFlowActive()
        val titleRes = if (isLinked) R.string.payment_exchange_final_failed_label else R.string.finish_payment_title_error
        val body = R.string.finish_payment_description_error_backend

        title.postValue(getApplication<Application>().getString(titleRes))
        description.postValue(getApplication<Application>().getString(body))
        finishFlow()
        status.postValue(PaymentStatus.PAYMENT_LOADING_ERROR)
        submitting.postValue(false)
    }

    /**
     * The status is posted before the texts, and submitting is left unchanged.
     */
    fun markPaymentCanceled() {
        Timber.d("viewModel markPaymentCanceled")
        status.postValue(PaymentStatus.CANCEL)
        val isLinked = isFlowActive()
        val titleRes = if (isLinked) R.string.payment_exchange_final_failed_label else R.string.finish_payment_title_error
        val body =
            if (isLinked) R.string.payment_exchange_final_cancelled_label else R.string.finish_payment_description_error_already_canceled
        title.postValue(getApplication<Application>().getString(titleRes))
        description.postValue(getApplication<Application>().getString(body))
        finishFlow()
    }

    /**
     * Asks the backend to abort first and ignores that result. No status is posted, only texts and
     * finishFlow.
     */
    suspend fun markPaymentAsCancelledFromUser() {
        selectedTransaction.value?.paymentAuthorizationId?.let {
            transactionRepository.abortTransaction(it)
        }
        Timber.d("viewModel markPaymentAsCancelledFromUser")
        val isLinked = isFlowActive()
        val titleRes = if (isLinked) R.string.payment_exchange_final_failed_label else R.string.finish_payment_title_error
        val body = if (isLinked) R.string.payment_exchange_final_cancelled_label else R.string.finish_payment_description_cancel
        title.postValue(getApplication<Application>().getString(titleRes))
        description.postValue(getApplication<Application>().getString(body))
        finishFlow()
    }

    /**
     * Fire-and-forget wrapper for UI handlers that cannot suspend.
     */
    fun cancelPayment() {
        viewModelScope.launch {
            markPaymentAsCancelledFromUser()
        }
    }

    /**
     * A null mode counts as PAYMENT and finishes paymentAction.
     */
    fun finishFlow() {
        if (mode.value == PaymentMode.PRE_PAYMENT) {
            preAction.postValue(PaymentStep.FINISH)
        } else {
            paymentAction.postValue(PaymentAction.FINISH)
        }
    }

    /**
     * The system notification is cancelled only if the stored entry kept its id.
     */
    suspend fun removeNotification(contextId: String?, notificationType: String?) {
        Timber.d("removeNotification")
        // The stored entry is matched by both contextId and notificationType.
        val notification: PendingNotification = dbRepository.removePendingNotification(contextId, notificationType)
        val manager = getApplication<Application>().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notification.notificationId?.let { manager.cancel(it) }
    }

    /** The error of a getTransaction outcome (AbsentTaError when ERROR00), as manageGetTransactionError maps it. */
    private fun transactionError(code: TaResultCode): TaOutcome {
        val verb = TaVerb.MANAGE_GET_TRANSACTION
        return when (code) {
            TaResultCode.ERROR00 -> AbsentTaError.INSTANCE
            TaResultCode.ERROR16 -> GetProfileTaError(verb)
            TaResultCode.ERROR92 -> PinCodeExpiredTaError(verb)
            TaResultCode.ERROR96 -> LockedAccountTaError(verb)
            TaResultCode.ERROR98 -> TaRevokedAccountResult(verb)
            else -> TaUnhandledError(code.codeError, verb)
        }
    }

    /**
     * The repository and the selected transaction are reset before anything else, so a null
     * contextId leaves both cleared, and a failed load never reuses the previous transaction.
     */
    suspend fun loadTransaction(contextId: String?) {
        Timber.d("[Log Alice] au début de loadTransaction")
        paymentRepository.resetTransaction()
        selectedTransaction.postValue(null)
        if (contextId == null) return
        val result = paymentRepository.getTransaction(contextId)
        Timber.d("[Log Alice] ca n'a pas plante encore")
        val transaction = result.second
        Timber.d("[Log Alice] resultProcess = %s", result.first)
        Timber.d("[Log Alice] resultProcess = %s", result.second)
        // ERROR98 only raises invalidAccount, without posting a status or finishing the flow;
        // locked or profile errors post LOCKED_ACCOUNT.
        when (transactionError(result.first)) {
            is TaRevokedAccountResult -> invalidAccount.postValue(true)
            is LockedAccountTaError, is GetProfileTaError -> {
                Timber.d("viewModel markPaymentAsInvalidProfile")
                title.postValue(getApplication<Application>().getString(R.string.finish_payment_title_error))
                description.postValue(getApplication<Application>().getString(R.string.finish_payment_description_error_locked_account))
                finishFlow()
                status.postValue(PaymentStatus.LOCKED_ACCOUNT)
                submitting.postValue(false)
            }
            is PinCodeExpiredTaError -> markPinCodeAsExpired()
            is AbsentTaError -> {
                // Only an ERROR00 transaction still in WAIT_CREATED can proceed. Every other state
                // gets a final error text picked by status and by exchange flow, so, for example,
                // AUTH_DONE_OK outside an exchange reads as already validated.
                if (transaction == null) {
                    Timber.w("[Log Alice] transaction null")
                    markPaymentAsLoadingError()
                } else if (transaction.outcome == TaResultCode.ERROR00 && transaction.status == TaStatus.WAIT_CREATED) {
                    defineTransactionType(transaction)
                } else {
                    Timber.d("viewModel markPaymentAsLoadingErrorFinal")
                    val descriptionRes: Int
                    if (isFlowActive()) {
                        title.postValue(getApplication<Application>().getString(R.string.payment_exchange_final_failed_label))
                        descriptionRes = when (transaction.status) {
                            TaStatus.TIMEOUT -> R.string.payment_exchange_final_timeout
                            TaStatus.CANCELED -> R.string.payment_exchange_final_cancelled_label
                            TaStatus.AUTH_DONE_OK -> R.string.payment_exchange_final_alreadypaid
                            else -> R.string.finish_payment_description_error_final
                        }
                    } else {
                        title.postValue(getApplication<Application>().getString(R.string.finish_payment_title_error))
                        descriptionRes = when (transaction.status) {
                            TaStatus.TIMEOUT -> R.string.finish_payment_description_error_timeout
                            TaStatus.CANCELED -> R.string.finish_payment_description_error_already_canceled
                            TaStatus.AUTH_DONE_OK -> R.string.finish_payment_description_error_already_validated
                            else -> R.string.finish_payment_description_error_final
                        }
                    }
                    description.postValue(getApplication<Application>().getString(descriptionRes))
                    finishFlow()
                    status.postValue(PaymentStatus.LOADING_ERROR_FINAL)
                    submitting.postValue(false)
                }
            }
            else -> markPaymentAsLoadingError()
        }
    }

    /**
     * The transaction is posted as selected even when it has no transactionId, but routing and the
     * exchange flag need that id.
     */
    suspend fun defineTransactionType(transaction: TaResult) {
        selectedTransaction.postValue(transaction)
        transaction.transactionId?.let { operationId ->
            val context = paymentRepository.getTransactionContext(operationId)
            // The context is fetched by transactionId, and a validationType equal to the EXCHANGE
            // type name marks the flow as an exchange.
            if (context["validationType"] == OperationType.EXCHANGE.typeName) {
                linkedFlag.postValue(true)
            }
            // "OOBVR" goes straight to PIN entry on the stream for the current mode. Any other
            // type is parsed as OOBMI and opens the amount modification step.
            if (transaction.transactionType == "OOBVR") {
                if (mode.value == PaymentMode.PRE_PAYMENT) {
                    preAction.postValue(PaymentStep.CODE_PIN)
                } else {
                    paymentAction.postValue(PaymentAction.CODE_PIN)
                }
            } else {
                setTransactionOOBMI(transaction)
                paymentAction.postValue(PaymentAction.MODIF)
            }
        }
        Timber.d("transaction type = %s", transaction.transactionType)
    }

    // coroutine utils
    suspend fun applyRemainingAmount(response: NewAmountPrePaymentResponse) {
        // The work starts after a 500 ms pause.
        delay(500)
        // remainingAmount is divided by 100, so 1250 becomes 12.5, shown as "12.50" with a point
        // because of Locale.US.
        val remainingAmount: Double = response.remainingAmount / 100
        val balance: Double? = this.balance
        val min = minimumAmountLive.value

        amountInput.set(String.format(Locale.US, "%.2f", remainingAmount))
        amountDisplay.postValue(String.format(Locale.US, "%.2f", remainingAmount))
        maxAmount = remainingAmount

        if (balance != null && min != null) {
            // With minimum 20, remaining 15 and balance 10, the flow moves to PIN entry and
            // checkAmount runs, then control still reaches the final INSUFFICIENT_REMAINING_AMOUNT
            // post. With balance 18 instead, only INSUFFICIENT_BALANCE is posted.
            if (remainingAmount <= min && balance <= remainingAmount) {
                preAction.postValue(PaymentStep.CODE_PIN)
                checkAmount()
            } else if (remainingAmount <= min && min > balance && balance > remainingAmount) {
                status.postValue(PaymentStatus.INSUFFICIENT_BALANCE)
                return
            }

        }

        status.postValue(PaymentStatus.INSUFFICIENT_REMAINING_AMOUNT)
    }

    /**
     * Parses the transaction context JSON with the OOBMI deserializer and fills the amount form.
     * The input defaults to the smaller of amount and balance, so amount 50 with balance 30 gives
     * "30.00".
     */
    suspend fun setTransactionOOBMI(selectedTransaction: TaResult) {
        Timber.d("setTransactionOOBMI")
        val gson = GsonBuilder().apply {
            registerTypeAdapter(NotificationOOBMI::class.java, NotificationOOBMIDeserializer())
        }
        val baseOOBMIResult = gson.create().fromJson(selectedTransaction.context, NotificationOOBMI::class.java)
        baseOOBMIResult.amount?.let {
            maxAmount = it.toDouble()
        }
        amountDisplay.postValue(String.format(Locale.US, " %.2f €", baseOOBMIResult.amount))
        val amountResult = minOf(baseOOBMIResult.amount ?: 0.0, baseOOBMIResult.balance ?: 0.0)
        amountInput.set(String.format(Locale.US, "%.2f", amountResult))
        balance = baseOOBMIResult.balance
        transactionId = selectedTransaction.paymentAuthorizationId
        // The transaction's minimum is stored first, so the preference read below returns it when
        // present and otherwise the last stored one.
        selectedTransaction.minimumAmount?.let {dbRepository.putPreference(PrefKeyEnum.LAST_MINIMUM_AMOUNT_OOBMI, it.toString())}
        val preferences: Preferences = dbRepository.getPreferenceByKey("LAST_MINIMUM_AMOUNT_OOBMI")
        val minimumAmountOOBMI = preferences.value
        // The stored value is divided by 100 as a Long, so 2550 becomes 25. An empty value falls
        // back to 20.
        if(minimumAmountOOBMI != "") {
            minimumAmount.postValue(preferences.value.toLong() / 100)
        }
        else
        {
            minimumAmount.postValue(20)
        }
        referenceText.postValue(baseOOBMIResult.reference ?: "")
        merchantText.postValue(baseOOBMIResult.merchant ?: "")
        balanceText.postValue(String.format(Locale.US, " %.2f €", baseOOBMIResult.balance))
    }

    /**
     * A null paymentId skips the call and returns null.
     */
    suspend fun getTransactionState(paymentId: String?): String? {
        var state: String? = null
        paymentId?.let {
            state = transactionRepository.getTransactionState(it).second
        }
        return state
    }

    suspend fun checkTransactionState() {
        val transactionState = getTransactionState(selectedTransaction.value?.paymentAuthorizationId)
        // Only "CANCELLED" finishes the flow; any other state, null included, posts failure texts
        // without a status or finishFlow.
        if (transactionState == "CANCELLED") {
            markPaymentCanceled()
        } else {
            Timber.d("viewModel markPaymentFailed")
            val isLinked = isFlowActive()
            val titleRes =
                if (isLinked) R.string.payment_exchange_final_failed_label else R.string.finish_prepayment_title_error
            val descriptionRes =
                if (isLinked) R.string.payment_exchange_final_error_label else R.string.finish_prepayment_description_generic_error
            title.postValue(getApplication<Application>().getString(titleRes))
            description.postValue(getApplication<Application>().getString(descriptionRes))
        }
    }

    /**
     * Posts IN_PROGRESS, then runs valider alongside a 5 second timer. Because awaitAll waits for
     * both, the result is handled no sooner than 5 s after the start, even when validation answers
     * faster.
     */
    fun markPaymentAsInProgress() {
        Timber.d("markPaymentAsInProgress")
        val isLinked = isFlowActive()
        val titleRes =
            if (isLinked) R.string.payment_exchange_final_loading_title else R.string.finish_payment_title_default
        val descriptionRes =
            if (isLinked) R.string.payment_exchange_final_proccessing_label else R.string.finish_payment_description_default
        title.postValue(getApplication<Application>().getString(titleRes))
        description.postValue(getApplication<Application>().getString(descriptionRes))
        status.postValue(PaymentStatus.IN_PROGRESS)
        viewModelScope.launch {
            // 5s delay  + result validate
            val timer = async { delay(5000) }
            val timerTask = async { valider() }
            awaitAll(timer, timerTask)
            val result = timerTask.await()
            viewModelScope.launch {
                updatePaymentStatusForErrorTa(result)
            }
        }

    }

    // enum

    enum class PaymentStatus(var canCancel: Boolean = false) {
        INIT_PAYMENT(true),
        MODIF_IN_PROGRESS(true),  // nouveau montant
        IN_PROGRESS,
        SUCCESS,
        BAD_PIN_CODE(true),
        ERROR_PAYMENT(true),
        LOADING_ERROR_FINAL,
        CANCEL,
        TERMINATE,
        PAYMENT_MULTI_ERROR,
        PAYMENT_LOADING_ERROR(true),  // erreur de chargement
        PAYMENT_ALREADY_IN_PROGRESS_ERROR,
        MODIF_LOADING_ERROR(true),
        LOCKED_ACCOUNT,
        PIN_EXPIRED,
        INSUFFICIENT_REMAINING_AMOUNT,
        INSUFFICIENT_BALANCE
    }

    /**
     * checkAmount posts ERROR_FORMAT, ERROR_MINIMUM_AMOUNT and ERROR_AMOUNT_TRANSACTION.
     */
    enum class AmountError {
        ERROR_FORMAT, ERROR_MINIMUM_AMOUNT, ERROR_SOLDE,
        ERROR_AMOUNT_TRANSACTION
    }

    /**
     * Chooses the navigation stream that finishFlow and defineTransactionType use, and whether
     * checkAmount creates a pre-transaction or adjusts an existing transaction.
     */
    enum class PaymentMode {
        PRE_PAYMENT, PAYMENT
    }
}
