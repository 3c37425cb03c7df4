/*
 * Fades a ripple out by animating its animatable to zero over 150 ms with linear easing.
 */
package ripple

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RippleFadeOutScope(
    private val scope: CoroutineScope,
    private val animation: RippleAnimation
) {
    /**
     * Returns the launched Job at once, and the fade runs in the supplied scope, so cancelling
     * that scope stops it.
     */
    fun fadeOut() = scope.launch {
        animation.animatable
            .animateTo(0f, tween(durationMillis = 150, easing = LinearEasing))
    }
}
