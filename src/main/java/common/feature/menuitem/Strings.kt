/*
 * Defines the phrases that the menu item formatter fills in, each taking already formatted amounts
 * or plain counts. It also holds a shared plural helper used by the English and French texts.
 */
package common.feature.menuitem

interface Strings {

    fun freeItemBannerAddItem(minimumAmount: String): String

    fun freeItemBannerUpdateItem(minimumAmount: String): String

    fun menuItemButtonAdding(): String

    fun menuItemButtonUnavailable(): String

    fun menuItemButtonUpdating(): String

    fun menuItemButtonValidationError(optionsRequired: Int): String

    fun optionGroupSubtitleChooseAsMany(): String

    fun optionGroupSubtitleChooseAtLeast(quantity: Int): String

    fun optionGroupSubtitleChooseBetween(from: Int, to: Int): String

    fun optionGroupSubtitleChooseExactly(quantity: Int): String

    fun optionGroupSubtitleChooseOne(): String

    fun optionGroupSubtitleChooseUpTo(quantity: Int): String

    fun optionGroupSubtitleUpToMaximum(from: String, quantity: Int): String

    fun optionGroupSubtitleWouldYouLike(): String

    fun optionNameAdds(name: String, priceModifier: String): String

    fun optionNameSubtracts(name: String, priceModifier: String): String

}

/**
 * Only counts above 1 get an s, so 0 and 1 both stay singular: plural(0) gives an empty suffix.
 */
internal fun plural(count: Int) = if (count > 1) "s" else ""
