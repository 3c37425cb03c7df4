/*
 * Starts fingerprint authentication for one transaction. It packs the transaction id, the caller's
 * callback, a biometric prompt built from string resources and the host activity into keyed SDK
 * requests. It hands them to the SDK's authentication factor and returns the mapped return code.
 */
package com.quanofen.mobile.payee.data.repository

import androidx.fragment.app.FragmentActivity
import com.alremex.bfi.wta.high.client.IFingerprintCallback
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration
import com.alremex.bfi.wta.protocol.common.SdkBiometricPromptConfigurationRequest
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkFingerprintRequest
import com.alremex.bfi.wta.protocol.common.SdkFragmentActivityRequest
import com.alremex.bfi.wta.protocol.common.SdkRequest
import resources.R
import app.payee.backend.TaClient

/**
 * Facteur d'authentification -> initAuthentication.
 */
internal suspend fun TARepository.initAuthentication(activity: FragmentActivity, callback: IFingerprintCallback, transactionId: String): ErrorTA {
    val context = client.context
    // The second prompt field is passed as null, and the other three are localized strings read
    // through the client's context.
    val biometricPromptConfiguration = BiometricPromptConfiguration(
        context.resources.getString(R.string.biometry_ask_for_payment_title),
        null,
        context.resources.getString(R.string.biometry_payment_dialog_description),
        context.resources.getString(R.string.biometry_connection_cancel),
    )
    // Each entry pairs a string key with a typed value, so the callback, prompt and activity
    // travel in one list with the plain string data.
    val listDataRequestType = listOf<SdkRequest>(
        SdkDataRequest("type", "fingerprint"),
        SdkDataRequest("transactionId", transactionId),
        SdkFingerprintRequest("callbacks", callback),
        SdkBiometricPromptConfigurationRequest("biometricPromptConfiguration", biometricPromptConfiguration),
        SdkFragmentActivityRequest("activity", activity),
    )
    val sdkResponse =
        client.sdk.authenticationFactor.initAuthentication(listDataRequestType)
    // Only the return code shapes the result, and nothing from the response is stored on the
    // client here.
    return TaClient.toErrorTA(sdkResponse.sdkReturnCode)
}
