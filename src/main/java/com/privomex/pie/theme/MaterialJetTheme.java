/*
 * Turns the Jet palettes, shapes and text styles into Material's Colors, Shapes and Typography
 * objects, each built once when the class initializes. Both color sets take the same seven token
 * names, one set from each palette, so the Material light and dark schemes stay parallel.
 */
package com.privomex.pie.theme;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;

public abstract class MaterialJetTheme {
    /**
     * Material's positional order is primary, primaryVariant, secondary, secondaryVariant,
     * background, surface, error, onPrimary, onSecondary, onBackground, onSurface, onError, so all
     * four primary and secondary slots get interactiveBrand and onError gets supportError02.
     */
    public static final Colors darkColors = ColorsKt.darkColors_2qZNXz8(JetDarkColors.interactiveBrand, JetDarkColors.interactiveBrand, JetDarkColors.interactiveBrand, JetDarkColors.interactiveBrand, JetDarkColors.backgroundDefault, JetDarkColors.containerDefault, JetDarkColors.supportError, JetDarkColors.contentInteractiveLight, JetDarkColors.contentInteractiveLight, JetDarkColors.contentDefault, JetDarkColors.contentDefault, JetDarkColors.supportError02);
    public static final Colors lightColors = ColorsKt.lightColors_2qZNXz8(JetLightColors.interactiveBrand, JetLightColors.interactiveBrand, JetLightColors.interactiveBrand, JetLightColors.interactiveBrand, JetLightColors.backgroundDefault, JetLightColors.containerDefault, JetLightColors.supportError, JetLightColors.contentInteractiveLight, JetLightColors.contentInteractiveLight, JetLightColors.contentDefault, JetLightColors.contentDefault, JetLightColors.supportError02);
    /**
     * Material Shapes takes small, medium and large in order: 4 dp, 8 dp and square corners.
     */
    public static final Shapes shapes = new Shapes(JetShapes.roundedA, JetShapes.roundedB, JetShapes.roundedNone);
    public static final Typography typography;

    static {
        // Assigned in the static block, which runs after the Colors and Shapes initializers above
        // it; fills Material's Typography from JetTypography's heading, subheading, body,
        // interactive and caption styles.
        typography = new Typography(JetTypography.headingXxl, JetTypography.headingXl, JetTypography.headingL,
                JetTypography.headingM, JetTypography.headingS, null, JetTypography.subheadingL,
                JetTypography.subheadingS, JetTypography.bodyL, JetTypography.bodyS, JetTypography.interactiveL,
                JetTypography.caption, 8257);
    }
}
