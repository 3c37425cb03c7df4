/*
 * Reads the FranceConnect login flag once, blocking the calling thread until the store emits its
 * first snapshot.
 */
package com.quanofen.mobile.payee.common.data.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

fun AncvPreferences.isFranceConnectLoginActivated() =
    runBlocking {
        this@isFranceConnectLoginActivated.dataStore.data.map {
            // Null until a value is stored, so the inferred return type is Boolean?.
            it[booleanPreferencesKey("login_by_france_connect")]
        }.first()
    }
