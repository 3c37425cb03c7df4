/*
 * Reads the never-ask payment flag once, blocking the caller until the first snapshot arrives.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

fun BiometricPreferences.isNeverAskForBiometricPaymentEnabled(): Boolean =
    runBlocking {
        this@isNeverAskForBiometricPaymentEnabled.dataStore.data.map {
            it[booleanPreferencesKey("shared_pref_biometric_payment_enabled")]
        }.first() ?: false
    }
