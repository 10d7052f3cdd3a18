@file:Suppress("DEPRECATION_ERROR")

package ca.lorsazo.customer.uikit.pie.compose.buttons

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A ripple theme that always uses black as the ripple color,
 * with the light-theme ripple alpha derived from black.
 */
object DarkRippleTheme : RippleTheme {
    /**
     * Black in both light and dark system themes.
     */
    @Composable
    override fun defaultColor() = Color.Black

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        // lightTheme is fixed to true, so dark mode still gets light-theme alpha values.
        return RippleTheme.defaultRippleAlpha(Color.Black, lightTheme = true)
    }
}
