/*
 * JetTheme picks light or dark colors, elevations and Material colors from one flag. JetProviders
 * then publishes these, along with fixed shapes, spacings and typography, as composition locals,
 * and runs the content inside MaterialTheme. The flag defaults to the enclosing LocalDarkTheme, so
 * nested calls inherit the mode unless overridden.
 */
package com.privomex.pie.theme

import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.privomex.pie.components.LocalSkeletonColorsMap
import com.privomex.pie.components.PieSkeletonTokens
import com.privomex.pie.components.SkeletonColor

/**
 * Jet theme
 */
@Composable
fun JetTheme(
    darkTheme: Boolean = LocalDarkTheme.current,
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) darkJetColors() else lightJetColors()
    val elevations = if (darkTheme) darkJetElevations() else lightJetElevations()
    // Material colors follow the same flag, so Material components match the Jet palette.
    val materialColors = if (darkTheme) MaterialJetTheme.darkColors else MaterialJetTheme.lightColors

    // MaterialTheme is placed inside the providers, so content sees both the Jet locals and the
    // Material colors.
    JetProviders(
        colors = colors,
        darkTheme = darkTheme,
        elevations = elevations,
        shapes = JetShapes,
        spacings = JetSpacings,
        typography = JetTypography,
        content = {
            MaterialTheme(colors = materialColors, content = content)
        }
    )
}

@Composable
private fun JetProviders(
    colors: JetColors,
    darkTheme: Boolean,
    elevations: JetElevations,
    shapes: JetShapes,
    spacings: JetSpacings,
    typography: JetTypography,
    content: @Composable () -> Unit
) {
    // LocalDarkTheme is re-provided here, which is what nested JetTheme calls read as their
    // default.
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalDarkTheme provides darkTheme,
        LocalElevations provides elevations,
        LocalShapes provides shapes,
        LocalSpacings provides spacings,
        LocalTypography provides typography,
    ) {
        // Providing null for LocalElevationOverlay stops Material surfaces from being tinted by
        // elevation in dark mode.
        CompositionLocalProvider(
            LocalElevationOverlay provides null,
            // Colors used by the Skeleton components, one set per SkeletonColor.
            LocalSkeletonColorsMap provides mapOf(
                SkeletonColor.Default to PieSkeletonTokens.colors(SkeletonColor.Default),
                SkeletonColor.Strong to PieSkeletonTokens.colors(SkeletonColor.Strong),
                SkeletonColor.Subtle to PieSkeletonTokens.colors(SkeletonColor.Subtle),
            ),
            content = content
        )
    }
}
