/*
 * Runs a transaction step as a suspend callable that first checks the SDK status. Any status other
 * than ERROR00 returns that code as a TRANSACTION_PROCESS error with no second result. Otherwise
 * the profile is loaded on repository.context and its result is returned alone.
 */
package com.quanofen.mobile.payee.data.repository

import ta.TaErrorResult
import app.payee.backend.TaResult
import ta.TransactionErrorType
import kotlinx.coroutines.withContext
import kotlin.Pair

internal class TransactionProcess(private val repository: TARepository, private val transactionId: String) {

    suspend operator fun invoke(): Pair<TaResult, TaResult?> {
        val ta = repository.client.sdkStatus()
        Mc.a_2.a.j("Result transactionProcess=> %s", ta)
        if (ta != ErrorTA.ERROR00) {
            return Pair(TaErrorResult(ta.codeError, TaRequestType.TRANSACTION_PROCESS), null)
        } else {
            return when (val result = withContext(repository.context) { GetProfile(repository).invoke() }) {
                // Only a result equal to TransactionErrorType is handed to
                // ManageGetTransactionError with the transaction id, whose pair is returned as is.
                TransactionErrorType -> {
                    withContext(repository.context) {
                        ManageGetTransactionError(repository, transactionId).invoke()
                    }
                }

                else -> {
                    Pair(result, null)
                }
            }
        }
    }
}
