/*
 * Requests unenrollment for the given user and returns true only when the response code converts
 * to 0 or 102.
 */
package com.quanofen.mobile.payee.data.repository

import api.AncvApi
import api.UnenrollmentRequest
import api.UnenrollmentResponse
import timber.log.Timber
import network.ApiResponse

suspend fun SessionManager.unenrollment(request: UnenrollmentRequest): Boolean {
    Timber.i("userId : ${request.userId()}")
    val apiInterface = retrofitAncvSvInstance.create(AncvApi::class.java)
    val response: ApiResponse<Any?> = apiInterface.unenrollment("", request)
    // The cast is to a nullable type, so a null body gives a null code and the call returns false.
    val v = response.data as UnenrollmentResponse?
    val code = v?.code()?.toInt()

    // For example, a code of 102 returns true, while 1 or null returns false.
    return if (code == 0 || code == 102) {
        Timber.i("Desenroll success")
        true
    } else {
        Timber.i("Desenroll failed")
        false
    }
}
