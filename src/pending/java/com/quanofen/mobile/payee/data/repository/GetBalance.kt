/*
 * Fetches an account's balance through the transaction API and turns it into a SoldeInfo. After a
 * connectivity check it builds a client, calls getBalance, passes the response to handleResponse
 * and derives a RequestStatus from the HTTP code. Only an Ok status leads to parsing the body;
 * every other path returns its status with a null payload.
 */
package com.quanofen.mobile.payee.data.repository

import api.TransactionApi
import timber.log.Timber
import com.quanofen.mobile.payee.domain.repo.RequestStatus
import com.quanofen.mobile.payee.model.BalanceDto
import com.quanofen.mobile.payee.model.domain.SoldeInfo
import com.google.gson.Gson

suspend fun BackendRepositoryImpl.solde(accountId: String): Pair<RequestStatus, SoldeInfo?> {
    Timber.i("Start getBalance")
    when {
        // When offline, no client is built and the caller gets NetworkNeeded with no data.
        !networkChecker.isConnected() -> return Pair(RequestStatus.NetworkNeeded, null)
        else -> {
            try {
                val client = getApiClient() ?: return Pair(RequestStatus.Error, null)
                val api = client.create(TransactionApi::class.java)
                val response = api.getBalance(accountId)
                handleResponse(response)
                val status = RequestStatus.fromCode(response.rawResponse.code)
                val value = if (status == RequestStatus.Ok) {
                    // Gson parses the body as a BalanceDto, and any parsing or mapping exception
                    // falls to the catch below and becomes Error.
                    val balanceDto = Gson().fromJson(response.body, BalanceDto::class.java)
                    val balance = balanceDto.transformToBalance()
                    val exchangeBalanceDTO = balanceDto.exchangeBalance
                    // The exchange part is optional, so SoldeInfo can hold a null exchange balance
                    // next to the main balance.
                    val exchangeBalance = exchangeBalanceDTO?.transformToExchangeExpiration()
                    SoldeInfo(balance, exchangeBalance)
                } else null
                return Pair(status, value)
            } catch (e: Exception) {
                Timber.e(e)
                return Pair(RequestStatus.Error, null)
            }
        }
    }
}
