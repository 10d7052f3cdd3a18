/*
 * Secondary badge type, whose background takes the color of the theme's container_dark attribute.
 * The preview uses this type.
 */
package ca.lorsazo.customer.uikit.pie.compose.badge

import androidx.annotation.AttrRes

import ca.lorsazo.customer.uikit.R

object PIEBadgeTypeSecondary : PIEBadgeType {
    @AttrRes
    override fun badgeBackgroundColorAttr(): Int {
        return R.attr.container_dark
    }
}
