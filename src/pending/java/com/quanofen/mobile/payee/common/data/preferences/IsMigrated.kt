/*
 * Exposes the migration flag as a flow that emits again on each store change and stays null until
 * setMigrated writes true.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun AncvPreferences.isMigrated(): Flow<Boolean?> =
    this.dataStore.data.map {
        it[booleanPreferencesKey("is_migrated")]
    }
