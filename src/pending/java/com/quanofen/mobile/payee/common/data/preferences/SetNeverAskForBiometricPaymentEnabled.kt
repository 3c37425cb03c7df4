/*
 * Writes the never-ask payment flag and blocks until the edit is committed, so an immediate read
 * returns the new value.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking

fun BiometricPreferences.setNeverAskForBiometricPaymentEnabled(value: Boolean) =
    runBlocking {
        this@setNeverAskForBiometricPaymentEnabled.dataStore.edit {
            it[booleanPreferencesKey("shared_pref_biometric_payment_enabled")] = value
        }
    }
