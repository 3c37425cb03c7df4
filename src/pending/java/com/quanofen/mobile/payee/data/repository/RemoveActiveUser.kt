package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.entity.PrefKeyEnum

import kotlinx.coroutines.withContext

import logging.Logger

/**
 * Remove active user identifier.
 * */
suspend fun PreferencesStore.removeActiveUser(): Unit = withContext(dispatcher) {
    Logger.instance.log("Remove active user identifier")
    val preferences = getPreferenceByKey(PrefKeyEnum.ACTIVE_USER_IDENTIFIER.toString())
    // An empty value is what getPreferenceByKey returns when nothing matches, and such entries are
    // skipped.
    if (preferences.value.isNotEmpty())
        preferencesBox.h(preferences)
}
