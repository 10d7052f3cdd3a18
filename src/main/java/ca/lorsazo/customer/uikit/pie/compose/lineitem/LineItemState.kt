/*
 * Immutable data holder for one line item's display values, where text fields default to empty
 * strings, optional overrides (new price, icon, text style, colour, click action) default to null,
 * and height defaults to 20.dp.
 */
package ca.lorsazo.customer.uikit.pie.compose.lineitem

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class LineItemState(
    val title: String = "",
    val newPrice: String? = null,
    val price: String = "",
    val iconState: IconState? = null,
    val textStyle: TextStyle? = null,
    val textColor: Color? = null,
    val heightOverride: Dp = 20.dp,
    val modifier: Modifier = Modifier,
    val iconClickAction: (() -> Unit)? = null
)
