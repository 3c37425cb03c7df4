/*
 * Loads a transaction's contexts from the SDK facade and copies them into a TaTransactionResult. A
 * return code other than "00" yields only the mapped error. Otherwise each context's decoded text,
 * ids, type, status, minimum amount and authorization id are copied, and any positionCVD data is
 * stored on taClient.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.TaClient
import ta.TaTransactionResult
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse
import com.alremex.bfi.wta.protocol.common.SdkContext
import com.alremex.bfi.wta.protocol.common.SdkDataRequest
import com.alremex.bfi.wta.protocol.common.SdkDataResponse
import android.util.Base64
import timber.log.Timber

internal suspend fun TARepository.getTransaction(identifier: String): TaTransactionResult {
    val deepLinkResult = TaTransactionResult()
    Timber.i("début getTransaction")
    // Set first so an early error return still carries an empty factor list.
    deepLinkResult.authenticationFactors = emptyList()
    val list = listOf(SdkDataRequest("transactionId", identifier))
    val contexts: SdkCommonResponse =
        taClient.sdkFacade.getContexts(list)
    Timber.d(
        "TA getContexts return code : %s Label : %s",
        contexts.sdkReturnCode,
        contexts.sdkReturnLabel
    )
    val code = contexts.sdkReturnCode
    if (code != "00") {
        deepLinkResult.error = TaClient.errorFor(code)
        return deepLinkResult
    }

    val sdkAuthenticationFactorList = contexts.sdkAuthenticationFactorList
    val sdkContextList = contexts.sdkContextList
    if (sdkContextList != null) {
        // Each context overwrites the same fields, so with several contexts the last one wins.
        for (c: SdkContext in sdkContextList) {
            // The context arrives Base64-encoded and is kept as UTF-8 text.
            val data = Base64.decode(c.context, Base64.DEFAULT)
            deepLinkResult.context = String(data, Charsets.UTF_8)
            deepLinkResult.contextId = c.contextId
            deepLinkResult.transactionId = c.transactionId
            c.transactionDate
            deepLinkResult.transactionType = c.transactionType
            deepLinkResult.error = TaClient.errorFor(code)
            deepLinkResult.authenticationFactors = sdkAuthenticationFactorList
            // singleOrNull gives null when the key is missing or appears more than once.
            val statusMeta = c.sdkMetaContextList.singleOrNull { m -> m.key == "status" }
            val minimumAmount =
                c.sdkMetaContextList.singleOrNull { m -> m.key == "minimumAmount" }
            if (minimumAmount != null) {
                val amount = minimumAmount.value
                // Integer.valueOf throws NumberFormatException for a non-numeric value.
                deepLinkResult.minimumAmount = Integer.valueOf(amount)
            }
            when {
                statusMeta?.value != null -> {
                    // valueOf throws IllegalArgumentException if the status is not the name of an
                    // enum constant.
                    deepLinkResult.transactionStatus = TransactionStatusEnum.valueOf(statusMeta.value!!)
                }
            }
            val authorizationIdMeta =
                c.sdkMetaContextList.firstOrNull { m -> m.key == "paymentAuthorizationId" }
            deepLinkResult.paymentAuthorizationId = authorizationIdMeta?.value
        }
    }
    val sdkDataResponseList = contexts.sdkDataResponseList
    if (sdkDataResponseList != null) {
        val filter =
            sdkDataResponseList.filter { m -> m.key == "positionCVD" }
        // taClient keeps the value of the last positionCVD entry.
        for (d: SdkDataResponse in filter) {
            taClient.positionCvd = d.value
        }
    }

    return deepLinkResult
}
