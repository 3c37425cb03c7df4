package app.payee.backend

import app.logger.AppLogger

/**
 * Refresh periodically Keycloak token.
 */
suspend fun BackendRepository.refreshKeycloakTokenPeriodically() {
    AppLogger.logger.debug("Try to refresh keycloack session periodically")
    // Performs one refresh only; repeating it is left to the caller.
    refreshKeycloakToken()
}
