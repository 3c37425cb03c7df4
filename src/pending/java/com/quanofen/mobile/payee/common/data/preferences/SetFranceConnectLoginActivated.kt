/*
 * Stores the FranceConnect login flag in a suspending edit, so callers must run it from a
 * coroutine, unlike the blocking reader.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun AncvPreferences.setFranceConnectLoginActivated(value: Boolean) {
    this.dataStore.edit {
        it[booleanPreferencesKey("login_by_france_connect")] = value
    }
}
