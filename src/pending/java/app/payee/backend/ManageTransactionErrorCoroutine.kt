/*
 * Runs getTransaction on the repository's dispatcher and maps its outcome code to an error object,
 * returned in a pair with the result.
 */
package app.payee.backend

import kotlinx.coroutines.withContext

/**
 * Perform the management of errors from another getTransaction processed.
 */
suspend fun TARepository.manageGetTransactionError(transactionId: String): Pair<Any?, TaResult?> {
    val result = withContext(dispatcher) { getTransaction(transactionId) }
    val error: Any?
    val verb = TaVerb.MANAGE_GET_TRANSACTION
    when (result.outcome) {
        // ERROR00 is success: AbsentTaError means no error, and only this branch returns the
        // TaResult.
        TaResultCode.ERROR00 -> {
            error = AbsentTaError
            return Pair(error, result)
        }

        TaResultCode.ERROR92 -> error = PinCodeExpiredTaError(verb)
        TaResultCode.ERROR96 -> error = LockedAccountTaError(verb)
        TaResultCode.ERROR98 -> error = TaRevokedAccountResult(verb)
        else -> error = UnhandledTaError(code = result.outcome?.codeError, verb)
    }
    return Pair(error, null)
}
