/*
 * Asks the remote data source for the app version state of a fixed app code, version and platform,
 * and turns every outcome into a RequestStatus with an optional state string. When offline, it
 * returns NetworkNeeded before any call. A success with a body gives Ok and its state, and an
 * AncvServerError that fromServerError maps gives that status. Any other failure or thrown
 * exception gives Error, and each branch logs to Timber and Crashlytics.
 */
package com.quanofen.mobile.payee.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quanofen.mobile.payee.common.data.network.datasource.AncvServerError
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import kotlin.Pair
import timber.log.Timber

/**
 * Interroge l'état de version de l’app :
 * - RequestStatus: Ok → succès, NetworkNeeded → pas de réseau, Error → erreur réseau/serveur.
 * - String?: état renvoyé par le serveur, null en cas d'erreur.
 */
internal suspend fun ConfigurationRepositoryImpl.getAppVersionState():
        Pair<RequestStatus, String?> {
    Timber.i("Start getAppVersionState")
    if (!networkMonitor.isConnected()) return Pair(RequestStatus.NetworkNeeded, null)

    return try {
        val result = remoteDataSource.getAppVersionState(
            appCode = "BENEFICIARY",
            version = "2.6.2",
            platform = "ANDROID"
        )

        val dto = result.getOrNull()
        // A success whose body is null falls through to the failure branch, where exceptionOrNull
        // is null, so it ends as Error.
        if (result.isSuccess && dto != null) {
            val data = dto.state
            FirebaseCrashlytics.getInstance().log("[appVersion] request status: OK, state: $data")
            FirebaseCrashlytics.getInstance().recordException(Exception("Request status success"))

            Timber.i("fin getAppVersionState")
            Pair(RequestStatus.Ok, data)
        } else {
            val error = result.exceptionOrNull()
            val requestStatus =
                (error as? AncvServerError)?.let { RequestStatus.fromServerError(it) }
            // requestStatus is null when the error is not an AncvServerError or when
            // fromServerError has no mapping for it, and both cases end as Error below.
            if (requestStatus != null) {
                FirebaseCrashlytics.getInstance().log("[appVersion] request status: ${requestStatus}, state: null")
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalArgumentException("Request status failed"))

                Timber.i("fin getAppVersionState")
                Pair(requestStatus, null)
            } else {
                Timber.e(result.exceptionOrNull())
                FirebaseCrashlytics.getInstance().log("[appVersion] request status exception")
                result.exceptionOrNull()?.let { FirebaseCrashlytics.getInstance().recordException(it) }

                Timber.i("fin getAppVersionState")
                Pair(RequestStatus.Error, null)
            }
        }
    } catch (ex: Exception) {
        Timber.e(ex)
        FirebaseCrashlytics.getInstance().log("[appVersion] request status exception")
        FirebaseCrashlytics.getInstance().recordException(ex)

        Timber.i("fin getAppVersionState")
        Pair(RequestStatus.Error, null)
    }

}
