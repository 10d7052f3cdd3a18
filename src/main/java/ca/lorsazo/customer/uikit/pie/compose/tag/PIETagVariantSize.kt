/*
 * Pairs each tag size with a unitless Float text size, a vertical margin and a corner radius.
 */
package ca.lorsazo.customer.uikit.pie.compose.tag

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class PIETagVariantSize(val textSize: Float, val tagVerticalMargin: Dp, val shapeCornerRadius: Dp) {
   LARGE(14f, 2.dp, 8.dp),
   SMALL(12f, 0.dp, 4.dp)
}
