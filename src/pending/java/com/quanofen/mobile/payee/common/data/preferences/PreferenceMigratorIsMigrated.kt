/*
 * Reports whether the preference migration has finished by taking the first value of a
 * PreferenceKeyFlow over the authenticate data store.
 */
package com.quanofen.mobile.payee.common.data.preferences

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import preferenceflows.PreferenceKeyFlow

suspend fun PreferenceMigrator.isMigrated() = coroutineScope {
    PreferenceKeyFlow(authenticate.dataStore.data, 1).first()
}
