@file:JvmName("ColorBoxing")

package com.privomex.pie.components

import androidx.compose.ui.graphics.Color

/**
 * The design system's Java colour classes (PieButtonColors, PieButtonTokens$Colors, SkeletonColors,
 * ToastColors) hold packed Color values as long. Java cannot box them itself (Color's box-impl and
 * toString-impl have mangled names), so they call this for the Color that a State or toString needs.
 */
fun box(value: Long): Color? = Color(value.toULong())
