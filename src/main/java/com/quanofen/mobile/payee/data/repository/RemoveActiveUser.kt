/*
 * Deletes the stored active-user identifier preference if one is present.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.PrefKeyEnum

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Remove active user identifier.
 * */
suspend fun DataBaseRepository.removeActiveUser(): Unit = withContext(defaultDispatcher) {
    Timber.d("Remove active user identifier")
    val preferences = getPreferenceByKey(PrefKeyEnum.ACTIVE_USER_IDENTIFIER.toString())
    // An absent key comes back from getPreferenceByKey with an empty value and is not removed.
    if (preferences.value.isNotEmpty())
        preferencesBox.remove(preferences)
}
