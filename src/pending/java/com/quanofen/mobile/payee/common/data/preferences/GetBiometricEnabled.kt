/*
 * Reads the biometric flag once from the preferences store, blocking the calling thread until the
 * first stored snapshot arrives.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

fun BiometricPreferences.getBiometricEnabled(): Boolean? =
    runBlocking {
        this@getBiometricEnabled.dataStore.data.map {
            // Null when this key has never been written or was cleared.
            it[booleanPreferencesKey("shared_pref_biometric_enabled")]
        }.first()
    }
