/*
 * Reads a Boolean preference once by mapping the DataStore snapshot to the key's value and taking
 * the first emission. The result is null when the key is unset or the flow ends without emitting.
 */
package com.quanofen.mobile.payee.common.data.preferences.datasource

import keys.PreferenceKey
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

suspend fun PreferencesDataSourceImpl.getPreference(
    key: PreferenceKey<Boolean>
): Boolean? = coroutineScope {
    dataStore.data
        .map { preferences ->
            preferences[key]
        }.firstOrNull()
}
