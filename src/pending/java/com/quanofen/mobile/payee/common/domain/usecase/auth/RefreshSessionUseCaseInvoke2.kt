/*
 * Logs an info line, then refreshes auth for the stored user through the wrapped use case's
 * repository and returns the raw, untyped response.
 */
package com.quanofen.mobile.payee.common.domain.usecase.auth

import di.Injector

internal class RefreshSessionUseCaseInvoke2(
    private val useCase: RefreshSessionUseCase,
    private val userId: String,
) {
    suspend operator fun invoke(): Any? {
        Injector.get().logger.i {
            "Try to refresh auth session"
        }

        return useCase
            .authenticationRepository
            .refreshAuth(
                userId,
            )
    }
}
