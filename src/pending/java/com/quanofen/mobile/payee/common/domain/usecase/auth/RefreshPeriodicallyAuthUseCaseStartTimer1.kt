/*
 * Asks the wrapped use case's repository to refresh auth for the stored user, and clears the
 * session manager when that refresh answers unauthorized.
 */
package com.quanofen.mobile.payee.common.domain.usecase.auth

import model.ErrorResponse

/**
 * Use case for refreshing authentication automatically.
 */
internal class RefreshPeriodicallyAuthUseCaseStartTimer1(
    private val useCase: RefreshPeriodicallyAuthUseCase,
    private val userId: String,
) {
    suspend operator fun invoke() {
        val response =
            useCase.authenticationRepository.refreshAuth(
                userId,
            )

        // Only Unauthorized clears the session; any other response is ignored.
        if (response == ErrorResponse.Unauthorized) {
            useCase.sessionManager.clear()
        }
    }
}
