/*
 * Describes one badge size through its height, its horizontal padding and the font size of its
 * text.
 */
package ca.lorsazo.customer.uikit.pie.compose.badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

interface PIEBadgeSize {
    val PIEBadgeHeight: Dp
    val PIEBadgePadding: Dp
    val PIEBadgeContentHeight: TextUnit
}
