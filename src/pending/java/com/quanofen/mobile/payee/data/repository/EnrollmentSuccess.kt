/*
 * Reports a successful enrollment for the given id through TransactionApi and returns the
 * RequestStatus mapped from the HTTP code. It returns NetworkNeeded when offline, and Error when
 * Retrofit is unavailable or any step throws, checkAuthentication included.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus

suspend fun BackendRepositoryImpl.enrollmentSuccess(enrollmentId: String): RequestStatus {
    Mc.a_2.a.j("Start validation enrollment")

    if (!networkChecker.isConnected) {
        return RequestStatus.NetworkNeeded
    }

    val retrofit = getBackendGsonRetrofit() ?: return RequestStatus.Error

    return try {
        val api = retrofit.create(TransactionApi::class.java)
        val response = api.enrollmentSuccess(enrollmentId)
        checkAuthentication(response)
        RequestStatus.fromCode(response.code())
    } catch (e: Exception) {
        Mc.a_2.a.m(e)
        RequestStatus.Error
    }
}
