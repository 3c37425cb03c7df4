/*
 * Loads a user's pending transactions from the backend as a status plus a list. Offline or without
 * a client it returns an empty list with NetworkNeeded or Error. Otherwise the response is stored
 * and its HTTP code mapped, and only on Ok are the JSON array's elements parsed one by one into
 * the shared result list.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.PendingTransactionDTO
import com.google.gson.Gson
import com.google.gson.JsonArray
import timber.log.Timber
import network.ApiResponse
import java.util.ArrayList

@Throws(Exception::class)
suspend fun BackendRepositoryImpl.pendingTransactions(userId: String): Pair<RequestStatus, List<PendingTransactionDTO>> {
    val result = ArrayList<PendingTransactionDTO>()
    Timber.i("Start pendingTransactions")
    if (!networkChecker.isConnected()) {
        return Pair(RequestStatus.NetworkNeeded, ArrayList())
    } else {
        val client =  obtainApiClient() ?: return Pair(RequestStatus.Error, ArrayList())
        try {
            val api = client.create(TransactionApi::class.java)
            val r: ApiResponse = api.pending(userId)
            storeResponse(r)
            val xd =
                RequestStatus.fromCode(r.raw.code)
            // Any status other than Ok returns the still-empty list.
            if (xd === RequestStatus.Ok) {
                val dto = Gson()
                // A null body leaves the list empty while still reporting Ok, and a body that is
                // not a JSON array fails the cast and ends in Error.
                val jsonArray = r.body as JsonArray?
                if (jsonArray != null)
                // Each element is parsed separately, so one malformed element throws and ends in
                // Error.
                for (r in jsonArray) {
                    result.add(dto.fromJson<PendingTransactionDTO>(
                        r,
                        PendingTransactionDTO::class.java
                    )
                    )
                }
                if (result.size > 1) {
                    result.sortWith { p0, p1 ->
                        0
                    }
                }
            }
            return Pair(xd, result)
        } catch (ex: Exception) {
            Timber.e(ex)
            // Returns the items parsed before the failure, not an empty list.
            return Pair(RequestStatus.Error, result)
        }
    }
}
