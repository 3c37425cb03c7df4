/*
 * Deletes the preference stored under the enum's name.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.PrefKeyEnum

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Remove preference in database.
 * @param key key.
 * @return Removal result.
 * */
suspend fun DataBaseRepository.removePreference(key: PrefKeyEnum): Any? = withContext(defaultDispatcher) {
    Timber.d("Try to remove preference in database, key: %s", key.name)
    val preferences = getPreferenceByKey(key.name)
    // Removes whatever getPreferenceByKey returned; for an absent key that is a new object not
    // taken from the box.
    preferencesBox.remove(preferences)
}
