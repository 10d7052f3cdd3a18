/*
 * Shows an indeterminate CircularProgressIndicator. SpinnerSize sets its diameter and stroke
 * width, and SpinnerVariant chooses the theme colour token it is drawn in.
 */
package com.privomex.pie.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.privomex.pie.theme.JetTheme

/**
 * Small is 16 dp across with a 2 dp stroke; PieButton uses it, with the Secondary variant, while
 * Loading.
 */
enum class SpinnerSize(val diameter: Dp, val strokeWidth: Dp) {
    Small(16.dp, 2.dp),
    Medium(24.dp, 3.dp),
    Large(40.dp, 4.dp),
}

enum class SpinnerVariant { Brand, Dark, Secondary, Inverse, InverseLight }

/**
 * An endless circular progress indicator, centred in [modifier]'s bounds.
 */
@Composable
fun PieSpinner(
    size: SpinnerSize,
    variant: SpinnerVariant,
    modifier: Modifier = Modifier,
) {
    val colors = JetTheme.colors
    // Secondary maps to contentSubdued; the other four variants map to like-named content tokens.
    val color = when (variant) {
        SpinnerVariant.Brand -> colors.contentBrand
        SpinnerVariant.Dark -> colors.contentDark
        SpinnerVariant.Secondary -> colors.contentSubdued
        SpinnerVariant.Inverse -> colors.contentInverse
        SpinnerVariant.InverseLight -> colors.contentLight
    }
    // The caller's modifier sizes the outer Box, so a larger size there leaves the indicator at
    // its fixed diameter, centred.
    Box(modifier.testTag("Pie::Spinner"), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            color = color,
            strokeWidth = size.strokeWidth,
            modifier = Modifier.size(size.diameter),
        )
    }
}
