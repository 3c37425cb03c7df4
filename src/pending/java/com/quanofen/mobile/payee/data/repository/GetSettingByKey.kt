/*
 * Fetches one setting by the name of its SettingKey and returns a RequestStatus with the setting's
 * value. Being offline gives NetworkNeeded, a server error gives its mapped status or Error, and
 * any other failure or thrown exception gives Error.
 */
package com.quanofen.mobile.payee.data.repository

import com.quanofen.mobile.payee.common.data.network.datasource.AncvServerError
import com.quanofen.mobile.payee.common.data.network.model.SettingKey
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import kotlin.Pair
import timber.log.Timber

suspend fun ConfigurationRepositoryImpl.getSettingByKey(key: SettingKey): Pair<RequestStatus, String?> {
    Timber.i("Start getSetting")
    var state = RequestStatus.NetworkNeeded
    if (!networkMonitor.isConnected()) return Pair(state, null)
    return try {
        val res = remoteDataSource.getSetting(key.name)
        if (res.isSuccess) {
            // Ok can still come with a null value when the successful result has no body or its
            // value is null.
            Pair(RequestStatus.Ok, res.getOrNull()?.value)
        } else {
            val error = res.exceptionOrNull()
            val codeStatus = if (error is AncvServerError) {
                Timber.i("Start getOSVersionState error : $error")
                RequestStatus.fromServerError(error) ?: RequestStatus.Error
            } else {
                RequestStatus.Error
            }
            Pair(codeStatus, null)
        }
    } catch (ex: Exception) {
        Timber.i("Start getOSVersionState error : $ex")
        Pair(RequestStatus.Error, null)
    }
}
