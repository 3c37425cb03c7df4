/*
 * Asks the secrets repository to lock the given user's account, passing along a session id that
 * may be null; any result is discarded.
 */
package com.quanofen.mobile.payee.common.domain.usecase.secrets

/**
 * Use case for locking the user account.
 */
internal class LockAccountUseCaseInvoke2(
    private val useCase: LockAccountUseCase,
    private val sessionId: String?,
) {
    suspend operator fun invoke(userId: String) {
        useCase
            .secretsRepository
            .lockAccount(
                userId,
                sessionId,
            )
    }
}
