/*
 * Ends an expired session by logging out with errorSession set to false.
 */
package com.quanofen.mobile.payee.domain.usecase.auth

class ExpiredSessionUseCaseImpl(private val logoutUseCase: LogoutUseCase) {
    suspend operator fun invoke() {
        logoutUseCase(errorSession = false)
    }
}
