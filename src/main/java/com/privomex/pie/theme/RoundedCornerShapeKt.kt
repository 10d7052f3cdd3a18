@file:JvmName("RoundedCornerShapeKt")

package com.privomex.pie.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * JetShapes (Java) calls RoundedCornerShape_0680j_4(int), Compose's RoundedCornerShape(Dp) by its
 * JVM name: this gives it the shape with all four corners of that many dp.
 */
@JvmName("RoundedCornerShape_0680j_4")
fun roundedCornerShapeDp(size: Int): RoundedCornerShape = RoundedCornerShape(size.dp)
