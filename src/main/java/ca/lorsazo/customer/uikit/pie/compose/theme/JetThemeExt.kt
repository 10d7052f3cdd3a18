/*
 * Extensions on JetTheme that build Material checkbox and switch color sets from JetTheme's
 * colors. Being @Composable, they read those colors in the current composition and hand them to
 * the Material defaults builders. The builders supply any state that is not passed here, such as
 * the disabled checkbox colors.
 */
package ca.lorsazo.customer.uikit.pie.compose.theme

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import com.privomex.pie.theme.JetTheme

@Composable
fun JetTheme.checkboxColors(): CheckboxColors =
    CheckboxDefaults.colors(
        checkedColor = colors.interactiveBrand,
        uncheckedColor = colors.interactiveForm,
        checkmarkColor = colors.contentLight
    )

/**
 * Both track alphas are set to 1, so the track colors draw at full opacity instead of Material's
 * default reduced track alpha. Disabled switches use contentLight thumbs on disabled01 tracks
 * whether they are checked or not.
 */
@Composable
fun JetTheme.switchColors(): SwitchColors =
    SwitchDefaults.colors(
        checkedThumbColor = colors.interactiveBrand,
        checkedTrackColor = colors.supportBrand02,
        checkedTrackAlpha = 1f,
        uncheckedThumbColor = colors.contentInteractiveLight,
        uncheckedTrackColor = colors.contentDisabled,
        uncheckedTrackAlpha = 1f,
        disabledCheckedThumbColor = colors.contentLight,
        disabledCheckedTrackColor = colors.disabled01,
        disabledUncheckedThumbColor = colors.contentLight,
        disabledUncheckedTrackColor = colors.disabled01
    )
