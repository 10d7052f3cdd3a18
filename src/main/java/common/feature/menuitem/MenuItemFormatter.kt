/*
 * Contract for the texts of a menu item screen: order button labels and prices, free item banners,
 * option group subtitles, and option names with their price changes. Amounts arrive as Long values
 * and leave as display strings.
 */
package common.feature.menuitem

import common.feature.menuitem.model.MenuItemOption
import common.feature.menuitem.model.MenuItemOptionGroup

interface MenuItemFormatter {

    fun formatButtonPrice(itemTotal: Long): String

    fun formatButtonText(isFromCart: Boolean): String

    fun formatButtonUnavailableText(): String

    fun formatButtonTextValidationError(missingSelectionAmount: Int): String

    fun formatFreeItemBannerMessageAdd(offerMinimum: Long): String

    fun formatFreeItemBannerMessageUpdate(offerMinimum: Long): String

    fun formatGroupSubtitle(group: MenuItemOptionGroup): String

    fun formatOptionName(menuItemOption: MenuItemOption): String

    fun formatPreSelectedOptionName(menuItemOption: MenuItemOption): String

}
