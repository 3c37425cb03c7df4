/*
 * Writes only true, so every collector of isMigrated then receives true.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun AncvPreferences.setMigrated() {
    this.dataStore.edit {
        it[booleanPreferencesKey("is_migrated")] = true
    }
}
