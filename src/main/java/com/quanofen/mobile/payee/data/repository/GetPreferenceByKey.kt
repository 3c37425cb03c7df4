/*
 * Looks up one Preferences row by exact, case-sensitive key; when none exists, it builds a new
 * unsaved Preferences for that key with an empty value.
 */
package com.quanofen.mobile.payee.data.repository

import app.payee.backend.DataBaseRepository
import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.entity.Preferences
import com.quanofen.mobile.payee.entity.PreferencesEntityInfo

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Return preference by key.
 * @param key Key.
 * @return [Preferences].
 * */
suspend fun DataBaseRepository.getPreferenceByKey(key: String): Preferences = withContext(defaultDispatcher) {
    val builder = preferencesBox.query()
    builder.equal(PreferencesEntityInfo.keyProperty, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
    val query = builder.build()
    if (query.find().isEmpty()) {
        Timber.d("No preference found in database for key $key")
        // valueOf throws IllegalArgumentException if key is not a PrefKeyEnum constant name, so an
        // unknown key fails only when it is also absent from the box.
        return@withContext Preferences(PrefKeyEnum.valueOf(key), "")
    }
    val preferences = query.find()[0]!!
    Timber.d("Preference found in database for key $key: $preferences")
    preferences
}
