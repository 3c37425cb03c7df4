package ripple

import androidx.compose.animation.core.AnimationSpec

/**
 * Animation to start a [StateLayer] to change its opacity.
 */
class StateLayerInteractionStart(
    private val stateLayer: StateLayer,
    private val targetAlpha: Float,
    private val interaction: AnimationSpec<Float>
) {
    /**
     * Suspends until targetAlpha is reached; a newer animateTo on the same layer cancels it.
     */
    suspend fun run() = stateLayer.animatable
        .animateTo(targetAlpha, interaction)
}
