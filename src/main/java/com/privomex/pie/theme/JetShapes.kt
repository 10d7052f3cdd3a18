package com.privomex.pie.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object JetShapes {
    val roundedA = RoundedCornerShape(4.dp)
    val roundedB = RoundedCornerShape(8.dp)
    val roundedC = RoundedCornerShape(12.dp)

    // 50% of the shorter side on every corner, so the short ends are full semicircles.
    val roundedE = RoundedCornerShape(50)
    val roundedNone = RoundedCornerShape(0.dp)
}
