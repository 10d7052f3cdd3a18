/*
 * Builds menu item texts by passing amounts through the shared Formatter and picking phrases from
 * the injected Strings, so one class serves every language that implements Strings. Option group
 * subtitles are chosen from the group type and its minimum and maximum counts. Option names gain
 * price wording from the sign of the price modifier.
 */
package common.feature.menuitem

import common.feature.menuitem.model.MenuItemOption
import common.feature.menuitem.model.MenuItemOptionGroup
import common.feature.menuitem.model.MenuItemOptionGroupType
import common.feature.menuitem.state.MenuItemQuantity
import common.services.Formatter
import kotlin.math.abs

internal class MenuItemFormatterImpl(
    private val formatter: Formatter,
    private val strings: Strings
) : MenuItemFormatter {

    /**
     * Rules are tried in order and the first match wins. Minimum 1 with maximum 1 gives Choose One
     * rather than Choose exactly 1, and minimum 0 with maximum 0 gives Choose exactly 0.
     */
    private fun getSmartSubtitle(minimum: Int, maximum: Int, singleOption: Boolean): String {
        val noMinimum = minimum == 0
        // A maximum at or above the MenuItemQuantity cap counts as unlimited, so no number is
        // shown for it.
        val noMaximum = maximum >= MenuItemQuantity.Maximum.value
        val hasMinimum = minimum > 0
        return when {
            minimum == 1 && maximum <= 1 -> strings.optionGroupSubtitleChooseOne()
            minimum == maximum -> strings.optionGroupSubtitleChooseExactly(maximum)
            // With an unlimited maximum and exactly one option, the subtitle becomes Would you
            // like: instead of Choose as many as you would like.
            noMinimum && noMaximum && singleOption -> strings.optionGroupSubtitleWouldYouLike()
            noMinimum && noMaximum -> strings.optionGroupSubtitleChooseAsMany()
            // Example: minimum 0 with maximum 3 gives Choose up to 3, while minimum 2 with maximum
            // 4 falls through to Choose between 2 and 4.
            noMinimum && maximum >= 1 -> strings.optionGroupSubtitleChooseUpTo(maximum)
            hasMinimum && noMaximum -> strings.optionGroupSubtitleChooseAtLeast(minimum)
            // Any case left unmatched gives an empty string, for example minimum 2 with maximum 1.
            hasMinimum && maximum > 1 -> strings.optionGroupSubtitleChooseBetween(minimum, maximum)
            else -> ""
        }
    }

    override fun formatButtonPrice(itemTotal: Long): String =
        formatter.formatCurrency(itemTotal)

    override fun formatButtonText(isFromCart: Boolean): String =
        if (isFromCart) strings.menuItemButtonUpdating() else strings.menuItemButtonAdding()

    override fun formatButtonTextValidationError(missingSelectionAmount: Int): String =
        strings.menuItemButtonValidationError(missingSelectionAmount)

    override fun formatButtonUnavailableText(): String =
        strings.menuItemButtonUnavailable()

    /**
     * Banner minimums use formatCurrencySmart, while button prices and option names use
     * formatCurrency.
     */
    override fun formatFreeItemBannerMessageAdd(offerMinimum: Long): String =
        strings.freeItemBannerAddItem(formatter.formatCurrencySmart(offerMinimum))

    override fun formatFreeItemBannerMessageUpdate(offerMinimum: Long): String =
        strings.freeItemBannerUpdateItem(formatter.formatCurrencySmart(offerMinimum))

    override fun formatGroupSubtitle(group: MenuItemOptionGroup) = group.run {
        // Lazy, so getSmartSubtitle runs only for CHECKBOX and NUMBER groups; a RADIO group always
        // shows Choose One whatever its limits.
        val subtitle by lazy {
            getSmartSubtitle(minimum, maximum, options.size == 1)
        }
        when (type()) {
            MenuItemOptionGroupType.PRE_SELECTED -> ""
            MenuItemOptionGroupType.RADIO -> strings.optionGroupSubtitleChooseOne()
            MenuItemOptionGroupType.CHECKBOX -> subtitle
            MenuItemOptionGroupType.NUMBER -> when {
                // A per-option cap below the group cap is appended. In English, minimum 0, maximum
                // 5 and maximumEach 2 give Choose up to 5 up to a maximum of 2 each.
                maximumEach < maximum -> strings.optionGroupSubtitleUpToMaximum(subtitle, maximumEach)
                else -> subtitle
            }
        }
    }

    /**
     * Converting to Long before abs keeps Int.MIN_VALUE from staying negative. A modifier of -150
     * is formatted as 150 and worded through optionNameSubtracts.
     */
    override fun formatOptionName(menuItemOption: MenuItemOption): String {
        // Formatted once from the absolute amount and shared by both branches; the sign is
        // carried by the wording.
        val costSubtitle = formatter.formatCurrency(abs(menuItemOption.centsPriceModifier.toLong()))
        return when {
            menuItemOption.centsPriceModifier > 0 ->
                strings.optionNameAdds(menuItemOption.name, costSubtitle)
            menuItemOption.centsPriceModifier < 0 ->
                strings.optionNameSubtracts(menuItemOption.name, costSubtitle)
            else -> menuItemOption.name
        }
    }

    override fun formatPreSelectedOptionName(menuItemOption: MenuItemOption) =
        if (menuItemOption.centsPriceModifier == 0) menuItemOption.name
        else {
            // Unlike formatOptionName, the signed modifier goes to formatCurrency and no add or
            // subtract wording is used, so how a negative amount looks depends on the Formatter.
            val costSubtitle = formatter.formatCurrency(menuItemOption.centsPriceModifier.toLong())
            "${menuItemOption.name} - $costSubtitle"
        }

}
