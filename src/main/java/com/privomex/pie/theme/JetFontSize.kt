package com.privomex.pie.theme

import androidx.compose.ui.unit.sp

/**
 * The type scale: each step pairs a text size with its line height.
 */
object JetFontSize {
    val Size12 = FontSize(12.sp, 16.sp)
    val Size14 = FontSize(14.sp, 20.sp)
    val Size16 = FontSize(16.sp, 24.sp)
    val Size20 = FontSize(20.sp, 28.sp)
    val Size24 = FontSize(24.sp, 32.sp)
    val Size28 = FontSize(28.sp, 36.sp)
    val Size32 = FontSize(32.sp, 40.sp)
}
