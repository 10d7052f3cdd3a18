/*
 * Composable helpers that return the ComposeColors alpha constants and a zero-alpha color. The
 * color is black in the system dark theme and white otherwise.
 */
package ca.lorsazo.customer.uikit.pie.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun transparentAlpha(): Float =
    ComposeColors.TRANSPARENT_ALPHA

@Composable
fun halfTransparentAlpha(): Float =
    ComposeColors.HALF_TRANSPARENT_ALPHA.toFloat()

/**
 * Returns exactly the same value as transparentColor in both themes.
 */
@Composable
fun restingColor(): Color =
    if (isSystemInDarkTheme()) Color(ComposeColors.BLACK_ALPHA_0) else Color(ComposeColors.WHITE_ALPHA_0)

@Composable
fun transparentColor(): Color =
    if (isSystemInDarkTheme()) Color(ComposeColors.BLACK_ALPHA_0) else Color(ComposeColors.WHITE_ALPHA_0)
