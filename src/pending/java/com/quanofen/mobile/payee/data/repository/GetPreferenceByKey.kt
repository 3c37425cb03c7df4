package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.PrefKeyEnum
import com.quanofen.mobile.payee.entity.Preferences
import com.quanofen.mobile.payee.entity.Preferences_

import io.objectbox.query.QueryBuilder

import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Return preference by key.
 * @param key Key.
 * @return [Preferences].
 * */
suspend fun PreferencesStore.getPreferenceByKey(key: String): Preferences = withContext(dispatcher) {
    val builder = preferencesBox.e()
    builder.b(Preferences_.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
    val query = builder.a()
    if (query.a().isEmpty()) {
        Timber.d("No preference found in database for key $key")
        // The fallback has an empty value. valueOf throws IllegalArgumentException when key is not
        // a PrefKeyEnum name, so only enum names avoid that throw.
        return@withContext Preferences(PrefKeyEnum.valueOf(key), "")
    }
    val preferences = query.a()[0]!!
    Timber.d("Preference found in database for key $key: $preferences")
    preferences
}
