/*
 * French phrases for the menu item screen, matching the English set method for method, with the
 * same arguments in the same places.
 */
package common.feature.menuitem

class StringsFr : Strings {

    override fun freeItemBannerAddItem(minimumAmount: String) =
        "Obtenez cet article gratuitement lorsque vous dépensez au moins $minimumAmount."

    override fun freeItemBannerUpdateItem(minimumAmount: String) =
        "Cet article a été ajouté à votre commande parce que vous dépensez plus de $minimumAmount."

    override fun menuItemButtonAdding() = "Ajouter à la commande"

    override fun menuItemButtonUnavailable() = "Retourner"

    override fun menuItemButtonUpdating() = "Enregistrer"

    /**
     * Reuses the shared plural helper, so 2 gives 2 articles toujours requis and 1 gives 1 article
     * toujours requis; only article takes the suffix.
     */
    override fun menuItemButtonValidationError(optionsRequired: Int) =
        "$optionsRequired article${plural(optionsRequired)} toujours requis"

    override fun optionGroupSubtitleChooseAsMany() =
        "Choisissez autant d'options que vous le voulez"

    /**
     * The count-based subtitles here append the noun options after the number, which the English
     * texts leave out.
     */
    override fun optionGroupSubtitleChooseAtLeast(quantity: Int) =
        "Choisissez au moins $quantity options"

    override fun optionGroupSubtitleChooseBetween(from: Int, to: Int) =
        "Choisissez entre $from et $to options"

    override fun optionGroupSubtitleChooseExactly(quantity: Int) =
        "Choisissez exactement $quantity options"

    override fun optionGroupSubtitleChooseOne() = "Choisir une option"

    override fun optionGroupSubtitleChooseUpTo(quantity: Int) =
        "Choisissez jusqu'à $quantity options"

    override fun optionGroupSubtitleUpToMaximum(from: String, quantity: Int) =
        "$from jusqu'à un maximum de $quantity chaque"

    override fun optionGroupSubtitleWouldYouLike() = "Aimeriez-vous\u00a0:"

    override fun optionNameAdds(name: String, priceModifier: String) =
        "$name - ajouter $priceModifier"

    override fun optionNameSubtracts(name: String, priceModifier: String) =
        "$name - retirer $priceModifier"

}
