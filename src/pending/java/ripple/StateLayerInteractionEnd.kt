package ripple

import androidx.compose.animation.core.AnimationSpec

/**
 * Animation to end a [StateLayer] to change its opacity.
 */
class StateLayerInteractionEnd(
    private val stateLayer: StateLayer,
    private val interaction: AnimationSpec<Float>
) {
    /**
     * Fades opacity to zero and interrupts a start animation still running on this layer.
     */
    suspend fun run() = stateLayer.animatable
        .animateTo(0f, interaction)
}
