/*
 * Sends the answers string and question list fixed at construction to the secrets repository as
 * one request, for whatever user id is passed at call time.
 */
package com.quanofen.mobile.payee.common.domain.usecase.secrets

import dto.UserSecretsRequest

/**
 * Use case for defining user secrets.
 */
internal class DefineUserSecretsUseCaseInvoke2(
    private val useCase: DefineUserSecretsUseCase,
    private val secretsAnswers: String,
    private val questions: List<String>,
) {
    suspend operator fun invoke(userId: String) {
        useCase.secretsRepository.defineUserSecrets(
            userId,
            UserSecretsRequest(
                secretsAnswers = secretsAnswers,
                questions = questions,
            ),
        )
    }
}
