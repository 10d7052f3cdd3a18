/*
 * Primary badge type, whose background takes the color of the theme's interactive_brand attribute.
 */
package ca.lorsazo.customer.uikit.pie.compose.badge

import androidx.annotation.AttrRes

import ca.lorsazo.customer.uikit.R

object PIEBadgeTypePrimary : PIEBadgeType {
    @AttrRes
    override fun badgeBackgroundColorAttr(): Int {
        return R.attr.interactive_brand
    }
}
