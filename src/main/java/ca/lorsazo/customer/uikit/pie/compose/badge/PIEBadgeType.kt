/*
 * Gives a badge's background color as a theme attribute id, which ComposePieIconBadge resolves
 * against the current context.
 */
package ca.lorsazo.customer.uikit.pie.compose.badge

import androidx.annotation.AttrRes

interface PIEBadgeType {
    @AttrRes
    fun badgeBackgroundColorAttr(): Int
}
