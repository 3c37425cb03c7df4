package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.PrefKeyEnum

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Add or update preference in database.
 * @param key key.
 * @param value value.
 * @return Unique ID.
 * */
suspend fun DataBaseRepository.putPreference(key: PrefKeyEnum, value: String): Any? = withContext(defaultDispatcher) {
    Timber.d("Try to add or update preference in database, key: %s, value: %s", key.name, value)
    // key.name is always a valid enum name, so the valueOf fallback in getPreferenceByKey cannot
    // throw here.
    val preferences = getPreferenceByKey(key.name)
    preferences.value = value
    preferencesBox.put(preferences)
}
