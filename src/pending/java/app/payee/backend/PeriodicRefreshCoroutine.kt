package app.payee.backend

import timber.log.Timber

/**
 * Refresh periodically Keycloak token.
 */
suspend fun BackendRepository.refreshKeycloakTokenPeriodically() {
    Timber.d("Try to refresh keycloack session periodically")
    // Performs one refresh only; repeating it is left to the caller.
    refreshKeycloakToken()
}
