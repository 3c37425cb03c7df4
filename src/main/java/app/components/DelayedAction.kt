package app.components

import kotlinx.coroutines.delay

/**
 * Suspends the calling coroutine, so cancelling it during the delay skips onDelayed.
 */
suspend fun DelayedAction(delayMillis: Long, onDelayed: () -> Unit) {
    delay(delayMillis) // Wait for the specified delay
    onDelayed() // Execute the action after the delay
}
