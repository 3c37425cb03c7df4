/*
 * Counts the user's activated devices through TransactionApi and stores the count under
 * ACTIVATED_DEVICES_NUMBER, returning the RequestStatus mapped from the HTTP code. Being offline
 * gives NetworkNeeded; a missing Retrofit instance or any exception gives Error, and in those
 * cases nothing is saved.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.entity.PrefKeyEnum

suspend fun BackendRepositoryImpl.getActivatedDevicesCount(userId: String): RequestStatus {
    var status = RequestStatus.Error
    // The count starts at 1, so a body with two ACTIVATED entries is saved as 3, and an Ok
    // response with a null body saves 1.
    var activatedDevice = 1

    Mc.a_2.a.j("Start getActivatedDevicesCount")

    if (!networkChecker.isConnected) {
        return RequestStatus.NetworkNeeded
    }

    val retrofit = getBackendGsonRetrofit() ?: return status
    return try {
        val api = retrofit.create(TransactionApi::class.java)
        val response = api.getActivatedDevices(userId)
        checkAuthentication(response)
        val activatedDeviceList = response.body()
        status = RequestStatus.fromCode(response.code())
        if (status === RequestStatus.Ok) {
            Mc.a_2.a.j("%s", activatedDeviceList)
            if (activatedDeviceList != null) {
                for (elt in activatedDeviceList) {
                    val item = elt.asJsonObject
                    // An entry without a status field throws here, so the call ends in Error and
                    // nothing is saved.
                    if ("ACTIVATED" == item["status"].asString) {
                        activatedDevice++
                    }
                }
            }
        }
        // This is saved only when the status is Ok.
        if (status === RequestStatus.Ok) state.save(PrefKeyEnum.ACTIVATED_DEVICES_NUMBER, activatedDevice.toString())
        status
    } catch (e: Exception) {
        Mc.a_2.a.m(e)
        RequestStatus.Error
    }
}
