/*
 * English phrases for the menu item screen, built by string templates around the formatted amounts
 * and counts passed in.
 */
package common.feature.menuitem

class StringsEn : Strings {

    override fun freeItemBannerAddItem(minimumAmount: String) =
        "Get this item for free when you spend at least $minimumAmount."

    override fun freeItemBannerUpdateItem(minimumAmount: String) =
        "This item was added to your cart because you are spending over $minimumAmount."

    override fun menuItemButtonAdding() = "Add to order"

    override fun menuItemButtonUnavailable() = "Go back"

    override fun menuItemButtonUpdating() = "Save Changes"

    /**
     * 3 gives 3 items still required, while 1 and 0 keep the singular item, following plural.
     */
    override fun menuItemButtonValidationError(optionsRequired: Int) =
        "$optionsRequired item${plural(optionsRequired)} still required"

    override fun optionGroupSubtitleChooseAsMany() = "Choose as many as you would like"

    override fun optionGroupSubtitleChooseAtLeast(quantity: Int) = "Choose at least $quantity"

    override fun optionGroupSubtitleChooseBetween(from: Int, to: Int) = "Choose between $from and $to"

    override fun optionGroupSubtitleChooseExactly(quantity: Int) = "Choose exactly $quantity"

    /**
     * Title case here, unlike the other subtitles, which use sentence case.
     */
    override fun optionGroupSubtitleChooseOne() = "Choose One"

    override fun optionGroupSubtitleChooseUpTo(quantity: Int) = "Choose up to $quantity"

    /**
     * from is a whole subtitle already built by the formatter, so the result chains two clauses.
     */
    override fun optionGroupSubtitleUpToMaximum(from: String, quantity: Int) =
        "$from up to a maximum of $quantity each"

    override fun optionGroupSubtitleWouldYouLike() = "Would you like:"

    override fun optionNameAdds(name: String, priceModifier: String) = "$name - add $priceModifier"

    override fun optionNameSubtracts(name: String, priceModifier: String) =
        "$name - subtract $priceModifier"

}
