/*
 * Medium badge size: 24dp tall, with 6dp horizontal padding and 19sp text, and each getter builds
 * its value again on every read.
 */
package ca.lorsazo.customer.uikit.pie.compose.badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object PIEBadgeSizeMedium : PIEBadgeSize {
    override val PIEBadgeHeight: Dp
        get() = 24.dp
    override val PIEBadgePadding: Dp
        get() = 6.dp
    override val PIEBadgeContentHeight: TextUnit
        get() = FONT_SIZE_MEDIUM_BADGE_TEXT.sp
}
