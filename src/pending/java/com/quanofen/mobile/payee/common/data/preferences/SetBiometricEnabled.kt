/*
 * Writes or clears the biometric flag and blocks the calling thread until the edit has been
 * committed.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking

// A null value removes the stored setting.
fun BiometricPreferences.setBiometricEnabled(value: Boolean?) =
    runBlocking {
        this@setBiometricEnabled.dataStore.edit {
            val key = booleanPreferencesKey("shared_pref_biometric_enabled")
            if (value != null) {
                it[key] = value
            } else if (key in it) {
                // After this, getBiometricEnabled returns null.
                it.remove(key)
            }
        }
    }
