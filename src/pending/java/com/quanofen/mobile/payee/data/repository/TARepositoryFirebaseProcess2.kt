/*
 * Runs taClient.loginProcess and forwards the given token through repository.sendFirebaseToken
 * only if the result is ERROR00. Any other login result becomes ERROR99, so the original code is
 * lost.
 */
package com.quanofen.mobile.payee.data.repository

import timber.log.Timber

internal class TARepositoryFirebaseProcess2(
    private val repository: TARepository,
    private val firebaseToken: String,
) {
    suspend fun invokeSuspend(): Any {
        val result = repository.taClient.loginProcess()
        Timber.d("Result loginProcess=> %s", result)
        return when (result) {
            ErrorTA.ERROR00 -> repository.sendFirebaseToken(firebaseToken)
            else -> ErrorTA.ERROR99
        }
    }
}
