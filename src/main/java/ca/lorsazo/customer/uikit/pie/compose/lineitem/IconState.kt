/*
 * Holds how a line item draws its icon: the drawable resource, the tint, the placement (before the
 * right text by default) and the size (14 dp by default).
 */
package ca.lorsazo.customer.uikit.pie.compose.lineitem

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class IconState(
  val icon:Int,
  val iconColor:Color,
  val iconPlacement: IconPlacement = IconPlacement.LEFT_OF_RIGHT_TEXT,
  val iconSize:Dp=14.dp
)
