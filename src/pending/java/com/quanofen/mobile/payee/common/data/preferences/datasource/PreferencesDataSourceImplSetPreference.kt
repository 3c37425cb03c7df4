/*
 * Writes a nullable Boolean under a key in a single DataStore edit, handing the assignment to
 * setPreferenceEdit.
 */
package com.quanofen.mobile.payee.common.data.preferences.datasource

import androidx.datastore.preferences.core.edit
import keys.PreferenceKey
import kotlinx.coroutines.coroutineScope

suspend fun PreferencesDataSourceImpl.setPreference(
    value: Boolean?,
    key: PreferenceKey<Boolean>
) = coroutineScope {
    dataStore.edit {
        it.setPreferenceEdit(value, key)
    }
}
