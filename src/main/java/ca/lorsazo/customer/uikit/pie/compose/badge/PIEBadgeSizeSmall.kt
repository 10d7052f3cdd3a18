/*
 * Small badge size: 16dp tall, with 3.5dp horizontal padding and 12sp text. Because the badge's
 * minimum width equals its height, the badge is always at least 16dp wide.
 */
package ca.lorsazo.customer.uikit.pie.compose.badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object PIEBadgeSizeSmall : PIEBadgeSize {
    override val PIEBadgeHeight: Dp
        get() = 16.dp
    override val PIEBadgePadding: Dp
        get() = 3.5.dp
    override val PIEBadgeContentHeight: TextUnit
        get() = FONT_SIZE_SMALL_BADGE_TEXT.sp
}
