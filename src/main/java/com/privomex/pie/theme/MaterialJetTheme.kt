/*
 * Builds Material's Colors, Shapes and Typography once from the Jet tokens. Colours come from the
 * JetDarkColors and JetLightColors packed values through toColor, shapes from JetShapes and text
 * styles from JetTypography. These are plain values computed when the object is first used, so
 * they don't follow later writes into a JetColors instance.
 */
package com.privomex.pie.theme

import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

/**
 * The Jet tokens mapped onto Material's colours, shapes and typography, for Material components
 * used inside JetTheme.
 */
object MaterialJetTheme {
    /**
     * The arguments follow darkColors' positional order. Primary, primaryVariant, secondary and
     * secondaryVariant all get interactiveBrand; then come background, surface and error.
     * OnPrimary and onSecondary get contentInteractiveLight, onBackground and onSurface get
     * contentDefault, and onError gets supportError02.
     */
    val darkColors: Colors = darkColors(
        JetDarkColors.interactiveBrand.toColor(), JetDarkColors.interactiveBrand.toColor(),
        JetDarkColors.interactiveBrand.toColor(), JetDarkColors.interactiveBrand.toColor(),
        JetDarkColors.backgroundDefault.toColor(), JetDarkColors.containerDefault.toColor(),
        JetDarkColors.supportError.toColor(), JetDarkColors.contentInteractiveLight.toColor(),
        JetDarkColors.contentInteractiveLight.toColor(), JetDarkColors.contentDefault.toColor(),
        JetDarkColors.contentDefault.toColor(), JetDarkColors.supportError02.toColor(),
    )
    /**
     * Same slot mapping as darkColors, taken from the light palette; lightColors marks the result
     * as light.
     */
    val lightColors: Colors = lightColors(
        JetLightColors.interactiveBrand.toColor(), JetLightColors.interactiveBrand.toColor(),
        JetLightColors.interactiveBrand.toColor(), JetLightColors.interactiveBrand.toColor(),
        JetLightColors.backgroundDefault.toColor(), JetLightColors.containerDefault.toColor(),
        JetLightColors.supportError.toColor(), JetLightColors.contentInteractiveLight.toColor(),
        JetLightColors.contentInteractiveLight.toColor(), JetLightColors.contentDefault.toColor(),
        JetLightColors.contentDefault.toColor(), JetLightColors.supportError02.toColor(),
    )
    /**
     * Arguments are positional small, medium and large: 4 dp and 8 dp corners, and square corners
     * for large components.
     */
    val shapes = Shapes(JetShapes.roundedA, JetShapes.roundedB, JetShapes.roundedNone)

    // h6 and overline keep Material's defaults.
    val typography = Typography(
        h1 = JetTypography.headingXxl,
        h2 = JetTypography.headingXl,
        h3 = JetTypography.headingL,
        h4 = JetTypography.headingM,
        h5 = JetTypography.headingS,
        subtitle1 = JetTypography.subheadingL,
        subtitle2 = JetTypography.subheadingS,
        body1 = JetTypography.bodyL,
        body2 = JetTypography.bodyS,
        button = JetTypography.interactiveL,
        caption = JetTypography.caption,
    )
}
