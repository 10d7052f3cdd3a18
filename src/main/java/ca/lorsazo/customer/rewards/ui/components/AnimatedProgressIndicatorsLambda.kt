/*
 * Copies the current value of an Animatable into a shared MutableFloatState each time it is
 * invoked, so anything reading that state sees the latest animated float.
 */
package ca.lorsazo.customer.rewards.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState

internal class AnimatedProgressIndicatorsLambda(private val animationProgress: MutableFloatState): Function1<Animatable<Float, AnimationVector1D>, Unit> {
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) {
        // Mirror the current animation value into the progress state
        animationProgress.floatValue = animateTo.value
    }
}
