/*
 * Fetches a user's secrets from the repository, pairing the call-time user id with the nullable
 * session id fixed at construction.
 */
package com.quanofen.mobile.payee.common.domain.usecase.secrets

/**
 * Use case for getting the user secrets.
 */
internal class GetUserSecretsUseCaseInvoke2(
    private val useCase: GetUserSecretsUseCase,
    private val sessionId: String?,
) {
    suspend operator fun invoke(userId: String) =
        useCase.secretsRepository.getUserSecrets(
            userId,
            sessionId,
        )
}
