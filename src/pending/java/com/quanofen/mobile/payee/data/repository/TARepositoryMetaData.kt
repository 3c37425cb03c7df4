/*
 * Merges the non-null metadata of the contexts returned for one transaction id into a single map.
 */
package com.quanofen.mobile.payee.data.repository

import com.alremex.bfi.wta.protocol.common.SdkDataRequest

internal suspend fun TARepository.getMetaData(transactionId: String): Map<String, String> {
    val dict = mutableMapOf<String, String>()
    val sdkDataRequest = SdkDataRequest("transactionId", transactionId)
    val list = listOf(sdkDataRequest)
    val contexts = taClient.sdkFacade.getContexts(list)
    contexts.sdkContextList?.forEach {
        for (e in it.sdkMetaContextList) {
            val value = e.value ?: continue
            dict[e.key] = value
            // Returns once the map matches this context's meta list in size. Skipped nulls or
            // repeated keys keep the map smaller, so iteration continues.
            if (it.sdkMetaContextList.size == dict.size) return dict
        }
    }
    return dict
}
