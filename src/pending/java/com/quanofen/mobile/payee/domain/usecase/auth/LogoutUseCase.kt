/*
 * Logs out by passing the errorSession flag straight to SessionManager.clearSession and returning
 * its result.
 */
package com.quanofen.mobile.payee.domain.usecase.auth

import com.quanofen.mobile.payee.domain.usecase.auth.SessionManager

class LogoutUseCase( private val sessionManager: SessionManager) {
    suspend operator fun invoke(errorSession: Boolean) = sessionManager.clearSession( errorSession = errorSession)
}
