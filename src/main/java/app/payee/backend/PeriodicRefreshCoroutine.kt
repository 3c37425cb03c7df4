package app.payee.backend

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * Refresh periodically Keycloak token.
 */
suspend fun BackendRepository.refreshKeycloakTokenPeriodically() {
    Timber.d("Try to refresh keycloack session periodically")
    // Performs one refresh only; repeating it is left to the caller.
    refreshTokenAsync()
}

/** The block that RefreshTimerTask launches on each tick: one periodic refresh. */
class PeriodicRefreshCoroutine(
    private val owner: BackendRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.refreshKeycloakTokenPeriodically()
}
