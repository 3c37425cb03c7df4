package com.quanofen.mobile.payee.common.domain.usecase.secrets

/**
 * Use case for getting the required number of secrets.
 */
internal class GetRequiredSecretsNumberUseCaseInvoke2(
    private val useCase: GetRequiredSecretsNumberUseCase,
) {
    /**
     * The return type follows the repository's; nothing is defaulted or validated here.
     */
    suspend operator fun invoke(userId: String) =
        useCase.secretsRepository.getRequiredSecretsNumber(
            userId,
        )
}
