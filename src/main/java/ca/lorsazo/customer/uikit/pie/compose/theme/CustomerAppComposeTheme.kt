/*
 * Wraps Compose content in the app theme: each composition first tints the status bar from the
 * current palette, then installs any given composition locals around the content. Colors come from
 * the dark or light palette local, chosen by the system dark-theme setting. The checkbox and
 * switch helpers map those palette roles onto Material component defaults, so components pick up
 * the same palette.
 */
package ca.lorsazo.customer.uikit.pie.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun CustomerAppComposeTheme(
    values: Array<ProvidedValue<*>>? = null,
    content: @Composable () -> Unit
) {

    StatusBarColor()

    // The array is spread as varargs; with null, no locals are provided and the content is
    // composed as it is.
    if (values != null) {
        CompositionLocalProvider(*values, content = content)
    } else {
        CompositionLocalProvider(content = content)
    }
}

object CustomerAppComposeTheme {
    @Composable
    fun getColors(): ComposeThemeColorAttrs =
        if (isSystemInDarkTheme()) {
            LocalDarkPalette.current
        } else {
            LocalLightPalette.current
        }

    // Raw ARGB bits of the default content color.
    @Composable
    fun getTextDefaultColor(): Long = getColors().contentDefault.toArgb().toLong() and 0xFFFFFFFFL

    @Composable
    fun getCheckboxColors() = CheckboxDefaults.colors(
        checkedColor = getColors().interactiveBrand,
        uncheckedColor = getColors().interactiveForm,
        checkmarkColor = getColors().contentLight
    )

    @Composable
    fun getSwitchColors(): SwitchColors {
        // Track alphas of 1f make the tracks use the given colors fully opaque rather than the
        // library's default translucency.
        return SwitchDefaults.colors(
            checkedThumbColor = getColors().interactiveBrand,
            checkedTrackColor = getColors().supportBrand02,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = getColors().contentInteractiveLight,
            uncheckedTrackColor = getColors().contentDisabled,
            uncheckedTrackAlpha = 1f,
            disabledCheckedThumbColor = getColors().contentLight,
            disabledCheckedTrackColor = getColors().disabled01,
            disabledUncheckedThumbColor = getColors().contentLight,
            disabledUncheckedTrackColor = getColors().disabled01,
            )
    }
}

// Paints the status bar with the default container color and uses dark icons on light backgrounds.
@Composable
private fun StatusBarColor() {
    val systemUiController = rememberSystemUiController()
    val color = CustomerAppComposeTheme.getColors().containerDefault
    // Luminance runs from 0.0 for black to 1.0 for white, so a white container at 1.0 gets dark
    // icons and a black one at 0.0 gets light ones.
    val darkIcons = color.luminance() > 0.5f

    systemUiController.setStatusBarColor(
        color = color,
        darkIcons = darkIcons,
    )
}
