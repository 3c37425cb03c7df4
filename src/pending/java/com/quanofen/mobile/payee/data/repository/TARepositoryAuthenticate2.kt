/*
 * Authenticates with a trusted token pair. It stores the token and its signature on the
 * repository's shared taClient, pushes them with type SEND_TOKEN through the SDK's
 * activation.pushActivationData, and maps the return code to a typed result. The client fields are
 * written first, so the request list and any later user of the same client see the new pair.
 * ErrorTA codes 96, 03 and 02 become the matching TaErrorCode objects tagged AUTHENTICATE, and 00
 * becomes TaSuccess. Every other code becomes a TaFailure with a null first argument.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import timber.log.Timber
import sdkwrapper.TaSdk
import app.payee.backend.TaClient
import ta.TaErrorCode02
import ta.TaErrorCode03
import ta.TaErrorCode96
import ta.TaFailure
import ta.TaSuccess

internal class TARepositoryAuthenticate2(
    private val repository: TARepository,
    private val trustedToken: String,
    private val trustedTokenSign: String,
) {
    /**
     * The return type is Any because the branches yield unrelated types, so callers must check the
     * runtime type of the result.
     */
    suspend fun invokeSuspend(): Any {
        with(repository.taClient) {
            this.trustedToken = this@TARepositoryAuthenticate2.trustedToken
            this.trustedTokenSign = this@TARepositoryAuthenticate2.trustedTokenSign
        }
        val taClient = repository.taClient
        Timber.d("début authenticate")
        // The list reads the token and signature back from taClient, not from the constructor
        // parameters, so it depends on the assignments above having run first.
        val sdkDatas: List<SdkDataRequest> =
            listOf(
                SdkDataRequest("type", "SEND_TOKEN"),
                SdkDataRequest("TRUSTED_TOKEN", taClient.trustedToken),
                SdkDataRequest("TRUSTED_TOKEN_SIGN", taClient.trustedTokenSign),
            )
        val sdk = taClient.sdk
        // State counters of the SDK wrapper, updated around each SDK call
        TaSdk.primaryState = (TaSdk.secondaryState + 17) % 128
        val sdkReturnData = sdk.activation.pushActivationData(sdkDatas)
        TaSdk.primaryState = (TaSdk.secondaryState + 111) % 128
        Timber.i(
            "TA pushActivationData(authenticate) return code : %s Label : %s",
            sdkReturnData.sdkReturnCode,
            sdkReturnData.sdkReturnLabel,
        )
        sdkReturnData.sdkDataResponseList?.let {
            if (it.isNotEmpty()) {
                it.forEach { sdkDataResponse ->
                    if ("nbTerminal" == sdkDataResponse.key) {
                        val nbTerminal = sdkDataResponse.value
                    }
                }
            }
        }
        val result = TaClient.toErrorTa(sdkReturnData.sdkReturnCode)
        Timber.d("Result authentication TA=> %s", result)
        return when (result) {
            ErrorTA.ERROR96 -> TaErrorCode96(TaRequestType.AUTHENTICATE)
            ErrorTA.ERROR03 -> TaErrorCode03(TaRequestType.AUTHENTICATE)
            ErrorTA.ERROR02 -> TaErrorCode02(TaRequestType.AUTHENTICATE)
            ErrorTA.ERROR00 -> TaSuccess
            else -> TaFailure(null, TaRequestType.AUTHENTICATE)
        }
    }
}
