package com.privomex.pie.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Reads theme values provided further up the composition (by JetTheme { }); nothing is cached
 * here.
 */
object JetTheme {
    val colors: JetColors
        @Composable @ReadOnlyComposable get() = LocalJetColors.current

    val typography: JetTypography
        @Composable @ReadOnlyComposable get() = LocalJetTypography.current

    val spacings: JetSpacings
        @Composable @ReadOnlyComposable get() = LocalJetSpacings.current

    val shapes: JetShapes
        @Composable @ReadOnlyComposable get() = LocalJetShapes.current
}
