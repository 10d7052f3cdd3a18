/*
 * One type-scale step, such as JetFontSize.Size14: 14 sp text on 20 sp lines.
 */
package com.privomex.pie.theme

import androidx.compose.ui.unit.TextUnit

data class FontSize(val textSize: TextUnit, val lineHeight: TextUnit)
