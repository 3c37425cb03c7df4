/*
 * Fetches the sea id from taClient, stores it in preferences only on ERROR00, and returns the pair
 * unchanged.
 */
package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.PrefKeyEnum
import kotlin.Pair
import timber.log.Timber

internal suspend fun TARepository.getSeaId(): Pair<ErrorTA, String?> {
    val pairSeaId = taClient.fetchSeaId()
    Timber.i("Result seaId=> %s", pairSeaId)
    if (pairSeaId.first == ErrorTA.ERROR00) {
        preferencesStore.saveValue(PrefKeyEnum.SEA_ID, pairSeaId.second as String)
    }
    return pairSeaId
}
