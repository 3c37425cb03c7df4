/*
 * Assigns a nullable Boolean to a key on the MutablePreferences that setPreference passes into its
 * edit block.
 */
package com.quanofen.mobile.payee.common.data.preferences.datasource

import androidx.datastore.preferences.core.MutablePreferences
import keys.PreferenceKey

suspend fun MutablePreferences.setPreferenceEdit(
    value: Boolean?,
    key: PreferenceKey<Boolean>
) {
    this[key] = value
}
