package com.privomex.pie.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One step of the spacing scale, in dp.
 */
class Spacing(val value: Int) {
    val dp: Dp get() = value.dp
}
