package app.payee.backend

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkProfile
import com.alremex.bfi.wta.protocol.common.SdkRequest
import com.alremex.bfi.wta.high.client.IFingerprintCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The session with the transaction-authentication SDK (one per screen, built by the app
 * component): PIN checks and changes, enrolment, transactions to validate or refuse, the
 * biometric factor. Every SDK call runs on the dispatcher; each answer is mapped to a
 * TaResultCode through TaClient.errorFromCode.
 */
class TaRepository(
    val remote: BackendRepository,
    val dbRepo: DataBaseRepository,
    val sdk: TaClient,
    val dispatcher: CoroutineDispatcher,
) : TaRepositoryApi {

    private var lastResult: TaResult? = null
    private var pinAction: PinAction = PinAction.REGISTER_PIN

    private fun request(key: String, value: String?): SdkRequest<String> = SdkDataRequest(key, value)

    private fun pinRequest(pinDigits: ArrayList<Int>): List<SdkRequest<String>> =
        arrayListOf(request("pin", TaClient.formatPinPositions(pinDigits)))

    private suspend fun call(name: String, block: () -> SdkCommonResponse): Pair<TaResultCode, SdkCommonResponse> =
        withContext(dispatcher) {
            // An SDK that did not start throws instead of answering: that is its generic error.
            val response = try { block() } catch (e: RuntimeException) {
                Timber.e(e, "%s failed", name); SdkCommonResponse(TaResultCode.ERROR99.codeError, e.message)
            }
            Timber.d("TA %s return code : %s Label : %s", name, response.sdkReturnCode, response.sdkReturnLabel)
            Pair(TaClient.errorFromCode(response.sdkReturnCode), response)
        }

    override fun clearState() {
        sdk.keyboard = null
        sdk.trustedToken = null
        sdk.trustedTokenSign = null
        sdk.lastValue = ""
        lastResult = null
    }

    /** Abandons an enrolment in progress. */
    override suspend fun clearCache() {
        call("cancelActivation") { sdk.wrapper.cancelActivation() }
        clearState()
    }

    /** Checks the user's current PIN (first step of the PIN change). */
    override suspend fun confirmContexts(status: ArrayList<Int>): TaResultCode =
        call("checkPin") { sdk.wrapper.checkPin(pinRequest(status)) }.first

    /** Replaces the PIN by the new one (second step of the PIN change). */
    override suspend fun fetchContexts(status: ArrayList<Int>): TaResultCode =
        call("changePin") { sdk.wrapper.changePin(pinRequest(status)) }.first

    /** Registers the PIN chosen during the enrolment, then activates the profile. */
    override suspend fun deleteContexts(status: ArrayList<Int>): TaResultCode {
        val registered = call("registerPin") { sdk.wrapper.registerPin(pinRequest(status)) }.first
        if (registered != TaResultCode.ERROR00 || pinAction != PinAction.ACTIVATE) return registered
        return call("activate") { sdk.wrapper.activate() }.first
    }

    /** Validates the transaction contextId with the PIN. */
    override suspend fun updateTransactions(ids: ArrayList<Int>, identifier: String): TaResultCode =
        accept(identifier, arrayListOf<Any>(request("pin", TaClient.formatPinPositions(ids))))

    /** Validates the transaction contextId with the PIN typed as text. */
    override suspend fun submitPayment(pin: String, contextId: String): TaResultCode =
        accept(contextId, arrayListOf<Any>(request("pin", pin)))

    /** TaClient.validateTransaction (the SDK's accept) with call()'s handling: an SDK that did not start answers the generic error. */
    private suspend fun accept(contextId: String, challenge: ArrayList<Any>): TaResultCode =
        withContext(dispatcher) {
            try { sdk.validateTransaction(contextId, challenge) } catch (e: RuntimeException) {
                Timber.e(e, "accept failed"); TaResultCode.ERROR99
            }
        }

    /** Refuses the transaction contextId. */
    override suspend fun registerDevice(deviceName: String): TaResultCode =
        call("refuse") { sdk.wrapper.refuse(arrayListOf(request("contextId", deviceName))) }.first

    /** Refuses the transaction transactionId (notification answered "no"). */
    override suspend fun cancelTransaction(transactionId: String): TaResultCode =
        call("refuse") { sdk.wrapper.refuse(arrayListOf(request("contextId", transactionId))) }.first

    /** Names the device of the finished enrolment. */
    override suspend fun checkTransaction(transactionId: String): TaResultCode =
        call("updateSSEInfo") { sdk.wrapper.updateSSEInfo(arrayListOf(request("deviceName", transactionId))) }.first

    /** Prepares the PIN change (reads the keyboard of the PIN pad). */
    override suspend fun checkEnrollment(): Any? {
        val (code, response) = call("initChangePin") { sdk.wrapper.initChangePin() }
        if (code == TaResultCode.ERROR00) sdk.extractKeyboard(response)
        return code
    }

    /** Registers the fingerprint as authentication factor (after the biometric prompt). */
    override suspend fun getTransactionsOrHome(): TaResultCode =
        call("registerAF") { sdk.wrapper.registerAF(arrayListOf(request("type", "fingerprint"))) }.first

    override suspend fun enableBiometry(): TaResultCode = getTransactionsOrHome()

    /** Prepares the registration of the fingerprint factor; ERROR89 asks for a transaction first. */
    override suspend fun checkBiometry(): TaResultCode {
        val (code, response) = call("initRegisterAF") {
            sdk.wrapper.initRegisterAF(arrayListOf(request("type", "fingerprint")))
        }
        if (code == TaResultCode.ERROR89) sdk.lastValue = response.sdkReturnLabel ?: ""
        return code
    }

    /** Metadata of the transaction named by the last initRegisterAF. */
    override suspend fun loadBiometricPreferences(): Map<String, String> = getTransactionContext(sdk.lastValue)

    /** Checks that the fingerprint factor can authenticate before a biometric payment. */
    override suspend fun syncState(): TaResultCode =
        call("isAFAvailable") { sdk.wrapper.isAFAvailable(arrayListOf(request("type", "fingerprint"))) }.first

    /** Removes the fingerprint factor. */
    override suspend fun resetAuthentication(): TaResultCode =
        call("unregisterAF") { sdk.wrapper.unregisterAF(arrayListOf(request("type", "fingerprint"))) }.first

    /** Starts the biometric authentication of the transaction identifier; listener gets the result. */
    override suspend fun authenticatePayment(fragActivity: FragmentActivity, listener: IFingerprintCallback, identifier: String): Any? =
        withContext(dispatcher) {
            InitAuthenticationContinuation(this@TaRepository, fragActivity, listener, identifier, null).invokeSuspend(Unit)
        }

    override fun getBiometricStatus(): BiometricKeyState {
        // Through call{} like the other SDK calls (the settings view model asks from its constructor, so this waits).
        val response = kotlinx.coroutines.runBlocking { call("isAFAvailable") { sdk.wrapper.isAFAvailable(arrayListOf(request("type", "fingerprint"))) } }.second
        val values = response.sdkDataResponseList?.map { it.value } ?: emptyList()
        return BiometricKeyState.values().firstOrNull { it.status in values } ?: BiometricKeyState.NOT_AVAILABLE
    }

    override fun getLastResult(): TaResult? = lastResult

    override fun getIdentifier(): String? = lastResult?.transactionId

    override fun setListener(listener: PinAction) {
        pinAction = listener
    }

    override fun resetTransaction() {
        lastResult = null
    }

    /** The transaction contextId as the SDK holds it (context, type, status, authorization id). */
    override suspend fun getTransaction(contextId: String): Pair<TaResultCode, TaResult> {
        val (code, response) = call("getContexts") { sdk.wrapper.getContexts(arrayListOf(request("transactionId", contextId))) }
        val result = TaResult()
        result.outcome = code
        if (code == TaResultCode.ERROR00) {
            response.sdkAuthenticationFactorList?.let { result.authenticationFactors = it }
            response.sdkContextList?.forEach { c ->
                result.context = c.context?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) }
                result.contextId = c.contextId
                result.transactionId = c.transactionId
                result.transactionType = c.transactionType
                val meta = c.sdkMetaContextList ?: emptyList()
                meta.firstOrNull { it.key == "status" }?.value?.let { s -> result.status = TaStatus.values().firstOrNull { it.name == s } }
                meta.firstOrNull { it.key == "minimumAmount" }?.value?.let { result.minimumAmount = it.toIntOrNull() }
                result.paymentAuthorizationId = meta.firstOrNull { it.key == "paymentAuthorizationId" }?.value
            }
            sdk.extractKeyboard(response)
            lastResult = result
        }
        return Pair(code, result)
    }

    /** The metadata of the transaction operationId, key by key. */
    override suspend fun getTransactionContext(operationId: String): Map<String, String> {
        val (_, response) = call("getContexts") { sdk.wrapper.getContexts(arrayListOf(request("transactionId", operationId))) }
        val map = LinkedHashMap<String, String>()
        response.sdkContextList?.forEach { c -> c.sdkMetaContextList?.forEach { m -> m.value?.let { map[m.key] = it } } }
        return map
    }

    /**
     * The state of this device's profile: the SDK is checked, then the profiles are read with the
     * trusted token of the session (if any).
     */
    override suspend fun getTaStatus(): TaOutcome {
        // Like call(): an SDK that did not start throws instead of answering.
        val checked = withContext(dispatcher) {
            try { sdk.checkSdk() } catch (e: RuntimeException) { Timber.e(e, "checkSDK failed"); TaResultCode.ERROR99 }
        }
        if (checked != TaResultCode.ERROR00) return TaUnhandledError(checked.codeError, TaVerb.CHECK_SDK)
        val seaId = GetSeaIdCoroutine(this)().first
        if (seaId != TaResultCode.ERROR00) return TaUnhandledError(seaId.codeError, TaVerb.GET_SEA_ID)
        return profileState()
    }

    override suspend fun getTaError(): TaOutcome = getTaStatus()

    private suspend fun profileState(): TaOutcome {
        var profiles: List<SdkProfile> = emptyList()
        val code = call("getProfiles") {
            val managed = sdk.manageProfiles(sdk.trustedToken ?: "", sdk.trustedTokenSign ?: "")
            profiles = managed.second
            SdkCommonResponse(managed.first.codeError, null)
        }.first
        Timber.d("Result manageProfiles=> %s", code)
        return when (code) {
            TaResultCode.ERROR00 -> when {
                profiles.any { it.status == "ACTIVATED" } -> AbsentTaError.INSTANCE
                profiles.any { it.status == "LOCKED" } -> LockedAccountTaError(TaVerb.MANAGE_PROFILES)
                profiles.any { it.status == "REVOKED" } -> TaRevokedAccountResult(TaVerb.MANAGE_PROFILES)
                else -> TaEmptyResult.INSTANCE
            }
            // No profile on this device yet: the enrolment creates one with a new PIN.
            TaResultCode.ERROR10 -> DefaultTaError.INSTANCE
            TaResultCode.ERROR03 -> TaDeviceAlreadyEnrolled(TaVerb.MANAGE_PROFILES)
            TaResultCode.ERROR16 -> TaTooManyProfilesResult(TaVerb.MANAGE_PROFILES)
            TaResultCode.ERROR96 -> LockedAccountTaError(TaVerb.MANAGE_PROFILES)
            else -> GetProfileTaError(TaVerb.MANAGE_PROFILES)
        }
    }

    /**
     * Enrolment with the code the user received: the backend gives the trusted token of the
     * enrolment, with which the SDK reads the profiles of this device.
     */
    override suspend fun getTaResult(transactionId: String): TaOutcome {
        val accessToken = dbRepo.getPreferenceByKey("ACCESS_TOKEN").value
        val (code, trustedData, signature) = remote.resetMPin(accessToken, transactionId)
        Timber.d("Result backend enrollment token => %s", code)
        return when (code) {
            ResponseCode.Ok -> {
                sdk.trustedToken = trustedData
                sdk.trustedTokenSign = signature
                profileState()
            }
            ResponseCode.Error408 -> ExpiredOtpTaError(TaVerb.TA_TOKEN)
            ResponseCode.Error400, ResponseCode.FailedRequest -> TaBadOtp(TaVerb.TA_TOKEN)
            ResponseCode.Error429 -> TaTooManyOtpResult(TaVerb.TA_TOKEN)
            else -> GetProfileTaError(TaVerb.TA_TOKEN)
        }
    }

    /**
     * Starts the SDK session again (after the PIN was reset on the backend): the SDK is checked,
     * the activation initialised, then the profiles are read.
     */
    override suspend fun refreshSession(): TaOutcome {
        val checked = withContext(dispatcher) {
            try { sdk.checkSdk() } catch (e: RuntimeException) { Timber.e(e, "checkSDK failed"); TaResultCode.ERROR99 }
        }
        if (checked != TaResultCode.ERROR00) return TaUnhandledError(checked.codeError, TaVerb.CHECK_SDK)
        val (code, response) = call("initActivation") { sdk.wrapper.initActivation() }
        if (code != TaResultCode.ERROR00) return TaUnhandledError(code.codeError, TaVerb.INITIALISE)
        sdk.extractKeyboard(response)
        return profileState()
    }
}
