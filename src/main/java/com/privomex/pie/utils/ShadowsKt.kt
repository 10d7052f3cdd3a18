/*
 * Provides a timed crossfade between two composables and a Modifier extension that stacks one
 * ShadowElement per shadow, all sharing the same shape.
 */
package com.privomex.pie.utils

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape

@Composable
fun MinSizeAlternateAnimatedContent(
    mainContent: @Composable () -> Unit,
    alternateContent: @Composable () -> Unit,
    shouldShowAlternate: () -> Boolean
) {
    // Crossfade keys on the Boolean, so only a change in shouldShowAlternate starts the 400 ms
    // linear fade. Each content is centered in its own Box.
    Crossfade(
        targetState = shouldShowAlternate(),
        animationSpec = tween(durationMillis = 400, easing = LinearEasing),
        label = "MinWidthAlternateAnimatedContent"
    ) { showAlternate ->
        Box(contentAlignment = Alignment.Center) {
            if (showAlternate) alternateContent() else mainContent()
        }
    }
}

internal fun Modifier.shadow(shadows: List<Shadow>, shape: Shape): Modifier {
    var modifier = this
    // Elements are chained in list order, so later shadows come after earlier ones in the modifier
    // chain. An empty list returns the receiver unchanged.
    shadows.forEach { shadow ->
        modifier = modifier.then(
            other = ShadowElement(
                shadow = shadow,
                shape = shape
            )
        )
    }
    return modifier
}
