/*
 * Chains an SDK state check, getProfile and the getTransaction error mapping, and stops at the
 * first step that reports an error. The returned pair holds that error, or AbsentTaError, plus a
 * TaResult only when getTransaction succeeded.
 */
package app.payee.backend

import kotlinx.coroutines.withContext

/**
 * Perform a checkState processed, then getProfile.
 */
suspend fun TARepository.transactionProcess(transactionId: String): Pair<Any?, TaResult?> {
    var e: Any? = null
    var result: TaResult? = null
    val checkStateResult = sdk.checkState()
    timber.log.Timber.d("Result transactionProcess=> %s", checkStateResult)
    when (checkStateResult) {
        TaResultCode.ERROR00 -> {
            // Call getProfile
            val resultProfile = withContext(dispatcher) { getProfile() }
            // getProfile signals success with AbsentTaError. Any other value is returned as the
            // error and skips getTransaction.
            if (resultProfile != AbsentTaError) {
                e = resultProfile
            } else {
                val resultGetTransaction = withContext(dispatcher) { this@transactionProcess.manageGetTransactionError(transactionId) }
                e = resultGetTransaction.first
                result = resultGetTransaction.second
            }
        }
        else -> {
            e = UnhandledTaError(code = checkStateResult.codeError, TaVerb.TRANSACTION_PROCESS)
        }
    }
    return Pair(e, result)
}
