/*
 * Fetches a transaction by context id on the repository's dispatcher and pairs a TaResult with the
 * transaction data. Only ERROR00 returns the response itself as the second element. ERROR61,
 * ERROR62 and ERROR63 map to retry, refused and transaction-required results, and every case but
 * ERROR00 pairs its result with null.
 */
package com.quanofen.mobile.payee.data.repository

import kotlinx.coroutines.withContext
import ta.TaErrorResult
import ta.TaRefusedResult
import app.payee.backend.TaResult
import ta.TaRetryResult
import ta.TaTransactionRequired
import ta.TransactionErrorType
import ta.TransactionResult

/**
 * Récupère la transaction et traduit son code d'erreur en résultat TA.
 */
internal suspend fun TARepository.manageGetTransactionError(contextId: String): Pair<TaResult, TransactionResult?> {
    val response = withContext(dispatcher) {
        getTransaction(contextId)
    }
    return when (response.error) {
        ErrorTA.ERROR00 -> {
            Pair(TransactionErrorType, response)
        }
        ErrorTA.ERROR61 -> {
            Pair(TaRetryResult(TaRequestType.MANAGE_GET_TRANSACTION), null)
        }
        ErrorTA.ERROR62 -> {
            Pair(TaRefusedResult(TaRequestType.MANAGE_GET_TRANSACTION), null)
        }
        ErrorTA.ERROR63 -> {
            Pair(TaTransactionRequired(TaRequestType.MANAGE_GET_TRANSACTION), null)
        }
        else -> {
            // If response.error is null, a null code is passed into the error result.
            Pair(TaErrorResult(response.error?.codeError, TaRequestType.MANAGE_GET_TRANSACTION), null)
        }
    }
}
