/*
 * Fetches a page of account operations, limited by an optional date range, and filters them to the
 * requested history types. The caller always gets a status paired with a list, and that list is
 * empty when there is no network, no API client, a non-Ok status or an exception. Both dates are
 * formatted with DateUtils before the request. With exactly one type, the type goes to the
 * backend; otherwise the parsed list is filtered here.
 */
package com.quanofen.mobile.payee.data.repository

import api.PaymentApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.OperationDTO
import com.quanofen.mobile.payee.utils.DateUtils
import com.quanofen.mobile.payee.viewModel.OperationHistoryType
import com.google.gson.Gson
import com.google.gson.JsonArray
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar

internal suspend fun BackendRepositoryImpl.getOperations(
    from: Calendar?,
    to: Calendar?,
    types: Array<OperationHistoryType>,
    accountId: String,
    offset: Int,
    limit: Int
): Pair<RequestStatus, ArrayList<OperationDTO>> {
    Timber.i("Start getOperations")

    // region Network
    if (!networkChecker.isConnected()) {
        return Pair(RequestStatus.NetworkNeeded, ArrayList())
    }
    // endregion Network

    val result = arrayListOf<OperationDTO>()

    // region API Client
    val client = getApiClient() ?: return Pair(RequestStatus.Error, ArrayList())
    // endregion API Client

    // region DATE FROM
    val timeFrom = from?.time
    // A missing bound is only logged and is then sent as null.
    val dateFrom: String? = if (timeFrom == null) {
        Timber.w("Date is null")
        null
    } else {
        DateUtils.format(timeFrom)
    }
    // endregion DATE FROM

    // region DATE TO
    val timeTo = to?.time
    val dateTo: String? = if (timeTo == null) {
        Timber.w("Date is null")
        null
    } else {
        DateUtils.format(timeTo)
    }
    // endregion DATE TO

    val backendType = if (types.size == 1) types[0] else null

    try {
        val response = client.create(PaymentApi::class.java)
            .getOperations(
                accountId,
                dateTo,
                dateFrom,
                offset,
                limit,
                backendType?.labelBackend,
                null
            )
        checkResponse(response)

        val status = RequestStatus.fromCode(response.code())
        if (status != RequestStatus.Ok) {
            return Pair(status, result)
        }

        // region Parse response
        val gson = Gson()
        (response.body() as JsonArray?)?.forEach {
            // Example: with types [A, B], parsed elements of types A, C and B leave A and B in the
            // result. With one type, each element is added without being checked.
            if (types.size == 1) {
                result.add(gson.fromJson(it, OperationDTO::class.java))
            } else {
                val operationDTO = gson.fromJson(it, OperationDTO::class.java)
                var found = false
                for (type in types) {
                    if (type.labelBackend == operationDTO.type) {
                        found = true
                        break
                    }
                }
                if (found) {
                    result.add(operationDTO)
                }
            }
        }
        // endregion Parse response

        return Pair(status, result)
    } catch (e: Exception) {
        Timber.e(e)
        return Pair(RequestStatus.Error, result)
    }
}
