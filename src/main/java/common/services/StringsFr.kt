/*
 * Supplies French wording for customer-facing messages by implementing both Strings and
 * common.feature.menuitem.Strings. Each method returns either a fixed sentence or a template
 * filled by Kotlin string interpolation. The free-item add/update banners, menu-item button
 * labels, option-group subtitles and option-name methods forward to a private
 * common.feature.menuitem.StringsFr, so their wording lives in that class; the other methods build
 * their text here. Callers pass amounts, names, addresses and times already formatted as strings,
 * and only estimatedCollectTime changes its input, by clamping the minute count. The class keeps
 * no mutable state of its own, so its methods can be called in any order.
 */
package common.services

/**
 * Because this concrete class implements two interfaces, each abstract member of either interface
 * needs an override here. The members of common.feature.menuitem.Strings are mostly satisfied by
 * forwarding to the delegate below.
 */
class StringsFr : Strings, common.feature.menuitem.Strings {
    /**
     * The delegate is created once for each StringsFr and shared by every forwarding method, so
     * changing its wording changes all forwarded messages together.
     */
    private val delegate = common.feature.menuitem.StringsFr()
    override fun customerTileYourLocation(): String =
        "Votre emplacement"

    override fun courierTileArrivedToLocation(address: String): String =
        "Arrivé(e) à votre emplacement\u00a0:\n$address."

    override fun courierTileCompletingOtherStops(): String =
        "D'autres arrêts doivent être effectués en chemin vers votre emplacement."

    override fun courierTileCompletingOtherStopsDelayed(): String =
        "D'autres arrêts sont effectués (nous examinons les causes du retard)."

    override fun courierTileDelayedCourierMatching(): String =
        "Votre coursier sera jumelé plus près de l'heure de cueillette de votre commande."

    override fun courierTileDrivingTo(restaurantName: String): String =
        "En route vers $restaurantName."

    override fun courierTileDrivingToLocation(address: String): String =
        "En route vers votre emplacement\u00a0: $address."

    override fun courierTileOtherStopBeforeRestaurantMessage(courierName: String): String =
        "$courierName fera cet arrêt pendant que votre commande se fait préparer."

    override fun courierTileOtherStopMessage(courierName: String): String =
        "$courierName fera cet arrêt en route vers votre emplacement."

    override fun courierTileOtherStopTile(): String =
        "Autre arrêt"

    override fun courierTilePickingUpOrder(): String =
        "Votre commande à emporter se fait ramasser."

    override fun courierTileWaitingAtRestaurant(restaurantName: String): String =
        "Nous attendons que $restaurantName termine votre commande."

    /**
     * The count is inserted as-is before a fixed noun, so 12 gives "12 livraisons".
     */
    override fun courierTotalDeliveries(totalDeliveries: Int): String =
        "$totalDeliveries livraisons"

    override fun deliveryFee(amount: String): String =
        "Livraison à $amount"

    override fun deliveryFeeOverMin(amount: String, minimum: String): String =
        "Livraison à $amount au-delà de $minimum"

    /**
     * The two sentences are joined with +, and the trailing space after the first period is the
     * only separator between them.
     */
    override fun deliveryInfoFeeOverLimit(limit: String, fee: String, minimumSubtotal: String): String =
        "La livraison est gratuite jusqu'à $limit. " +
            "La livraison est $fee avec un sous-total pour la nourriture et les boissons de plus de $minimumSubtotal."

    override fun deliveryInfoFree(): String =
        "La livraison est gratuite."

    /**
     * A $ followed by a space is literal text in a Kotlin template, so "0 $" appears verbatim.
     * Only $minimumSubtotal is interpolated.
     */
    override fun deliveryInfoFreeOrderMinimum(minimumSubtotal: String): String =
        "Les frais de livraison sont à 0 $ avec un sous-total pour la nourriture et les boissons de plus de $minimumSubtotal."

    override fun deliveryInfoFreeOverDeliveryMinimum(deliveryFee: String, minimumSubtotal: String): String =
        "La livraison de $deliveryFee est fondée sur le temps de conduite jusqu'à votre emplacement. Les frais de livraison sont à 0 $ avec un sous-total pour la nourriture et les boissons de plus de $minimumSubtotal."

    override fun deliveryInfoFreeOverOrderMinimum(deliveryFee: String, orderMinimum: String, freeDeliveryMinimum: String): String =
        "La livraison de $deliveryFee est fondée sur le temps de conduite jusqu'à votre emplacement. Vous devez avoir un sous-total de plus de $orderMinimum. Les frais de livraison sont à 0 $ avec un sous-total pour la nourriture et les boissons de plus de $freeDeliveryMinimum."

    override fun deliveryInfoOrderMinimumRegular(deliveryFee: String, orderMinimum: String): String =
        "La livraison de $deliveryFee est fondée sur le temps de conduite jusqu'à votre emplacement. Vous devez avoir un sous-total de plus de $orderMinimum pour la nourriture et les boissons."

    override fun deliveryInfoOutOfZone(): String =
        "Votre adresse se trouve à l'extérieur de la zone de livraison du restaurant. Vous pouvez toujours choisir de ramasser votre commande."

    override fun deliveryInfoPickup(): String =
        "Vous avez choisi de ramasser votre commande, aucuns frais de livraison ne s'appliquent."

    override fun deliveryInfoPickupUnavailable(): String =
        "Ce restaurant n'accepte pas les commandes à emporter."

    override fun deliveryInfoReducedOverDeliveryMinimum(deliveryFee: String, reducedFee: String, subtotal: String): String =
        "La livraison de $deliveryFee est fondée sur le temps de conduite jusqu'à votre emplacement. La livraison est réduite à $reducedFee avec un sous-total de $subtotal pour la nourriture et les boissons."

    override fun deliveryInfoReducedOverOrderMinimum(deliveryFee: String, orderMinimum: String, reducedFee: String, subtotal: String): String =
        "La livraison de $deliveryFee est fondée sur le temps de conduite jusqu'à votre emplacement. Vous devez avoir un sous-total de plus de $orderMinimum. La livraison est réduite à $reducedFee avec un sous-total de $subtotal pour la nourriture et les boissons."

    override fun deliveryInfoRegular(deliveryFee: String): String =
        "La livraison de $deliveryFee est fondée sur le temps de conduite jusqu'à votre emplacement."

    override fun discountedDeliveryAchieved(fee: String): String =
        "La livraison est maintenant $fee!"

    /**
     * $amount is interpolated, and the lone " $ " after it is literal text. ${type} needs braces
     * because letters follow it directly; without them the template would read the name
     * typelivraison. No spaces surround type, so the caller supplies them: type " " gives "d’une
     * livraison".
     */
    override fun discountedDeliveryUnachieved(amount: String, type: String, label: String): String =
        "Vous êtes à $amount $ d’une${type}livraison $label!"

    override fun emailRequired(): String =
        "Courriel requis."

    /**
     * The checks run in order. Zero, negative values and 1 all give "1 min", and anything from
     * 1000 up gives "+999 min". Values from 2 to 999 pass through, so 45 gives "45 min" and 999
     * gives "999 min".
     */
    override fun estimatedCollectTime(minutes: Int): String =
        if (minutes <= 1) "1 min"
        else if (minutes > 999) "+999 min"
        else "$minutes min"

    override fun feeOverMin(fee: String, minimum: String): String =
        "$fee au-dessus de $minimum"

    /**
     * ${fee} sits between words with no spaces around it, so any spacing around the inserted text
     * must come from fee itself.
     */
    override fun freeDeliveryAchieved(fee: String): String =
        "Les frais de livraison à 0 $ seront appliqués${fee}à la caisse."

    override fun freeDeliveryNoMin(): String =
        "Frais de livr. à 0 $"

    /**
     * The plus sign is literal and comes directly before the minimum, so a minimum of "15" reads
     * "sur +15".
     */
    override fun freeDeliveryOver(minimum: String): String =
        "Frais de livr. à 0 $ sur +$minimum"

    /**
     * As with freeDeliveryAchieved, feeWord is inserted with no spaces around it, so the caller's
     * value must carry its own leading and trailing spaces.
     */
    override fun freeDeliveryUnachieved(amount: String, feeWord: String): String =
        "Tu es à $amount des frais${feeWord}de livraison à 0 $!"

    /**
     * The add and update free-item banners are forwarded, while the step 2 to 4 banners below are
     * built locally.
     */
    override fun freeItemBannerAddItem(minimumAmount: String): String =
        delegate.freeItemBannerAddItem(minimumAmount)

    override fun freeItemBannerUpdateItem(minimumAmount: String): String =
        delegate.freeItemBannerUpdateItem(minimumAmount)

    override fun freeItemStep2Banner(minimumAmount: String): String =
        "Article gratuit avec les commandes de +$minimumAmount"

    override fun freeItemStep2BannerUnknownOffer(): String =
        "Ce restaurant a une offre spéciale"

    /**
     * The item name follows the minimum amount after a single space, at the end of the sentence.
     */
    override fun freeItemStep3Banner(itemName: String, minimumAmount: String): String =
        "Article gratuit avec les commandes de +$minimumAmount $itemName"

    override fun freeItemStep4BannerFreeItem(minimumAmount: String): String =
        "Cet article a été ajouté à votre commande parce que vous dépensez plus de $minimumAmount."

    override fun freeItemStep4BannerPricedItem(minimumAmount: String): String =
        "Obtenez cet article gratuitement lorsque vous dépensez au moins $minimumAmount."

    override fun freeOver(minimum: String): String =
        "Frais de livr. à 0 $ sur +$minimum"

    override fun invalidEmail(): String =
        "L’entrée n’est pas une adresse de courriel valide."

    /**
     * The four menu-item button labels are forwarded unchanged, including the optionsRequired
     * count.
     */
    override fun menuItemButtonAdding(): String =
        delegate.menuItemButtonAdding()

    override fun menuItemButtonUnavailable(): String =
        delegate.menuItemButtonUnavailable()

    override fun menuItemButtonUpdating(): String =
        delegate.menuItemButtonUpdating()

    override fun menuItemButtonValidationError(optionsRequired: Int): String =
        delegate.menuItemButtonValidationError(optionsRequired)

    override fun menuItemOffer(): String =
        "Offre"

    /**
     * All option-group subtitles are forwarded, keeping argument order, so "from" and "to" reach
     * the delegate in the same positions.
     */
    override fun optionGroupSubtitleChooseAsMany(): String =
        delegate.optionGroupSubtitleChooseAsMany()

    override fun optionGroupSubtitleChooseAtLeast(quantity: Int): String =
        delegate.optionGroupSubtitleChooseAtLeast(quantity)

    override fun optionGroupSubtitleChooseBetween(from: Int, to: Int): String =
        delegate.optionGroupSubtitleChooseBetween(from, to)

    override fun optionGroupSubtitleChooseExactly(quantity: Int): String =
        delegate.optionGroupSubtitleChooseExactly(quantity)

    override fun optionGroupSubtitleChooseOne(): String =
        delegate.optionGroupSubtitleChooseOne()

    override fun optionGroupSubtitleChooseUpTo(quantity: Int): String =
        delegate.optionGroupSubtitleChooseUpTo(quantity)

    override fun optionGroupSubtitleUpToMaximum(from: String, quantity: Int): String =
        delegate.optionGroupSubtitleUpToMaximum(from, quantity)

    override fun optionGroupSubtitleWouldYouLike(): String =
        delegate.optionGroupSubtitleWouldYouLike()

    /**
     * The option name and its price modifier are passed through untouched; any sign or currency
     * formatting is left to the delegate and the caller.
     */
    override fun optionNameAdds(name: String, priceModifier: String): String =
        delegate.optionNameAdds(name, priceModifier)

    override fun optionNameSubtracts(name: String, priceModifier: String): String =
        delegate.optionNameSubtracts(name, priceModifier)

    /**
     * The Busy and OnTime variants split each message into a title and a body. The caller picks
     * the variant, and for OnTime also the Delco, NonDelco or Pickup body.
     */
    override fun orderConfirmedBusyDelcoOrPickupBody(): String =
        "Le restaurant a confirmé votre commande, mais elle prend plus de temps que d'habitude à préparer."

    override fun orderConfirmedBusyNonDelcoBody(): String =
        "Le restaurant a confirmé votre commande, mais elle prend un peu plus de temps que d'habitude à préparer et à livrer."

    override fun orderConfirmedBusyTitle(restaurantName: String): String =
        "$restaurantName a besoin d'un peu plus de temps"

    override fun orderConfirmedOnTimeDelcoBody(restaurantName: String): String =
        "$restaurantName préparera votre commande pour l'arrivée du coursier et sera responsable de son exactitude et de son emballage."

    override fun orderConfirmedOnTimeNonDelcoBody(restaurantName: String): String =
        "$restaurantName préparera votre commande et sera responsable de son exactitude et de son emballage, et de sa livraison."

    override fun orderConfirmedOnTimePickupBody(restaurantName: String): String =
        "$restaurantName préparera votre commande et sera responsable de son exactitude et de son emballage."

    override fun orderConfirmedOnTimeTitle(): String =
        "Commande confirmée"

    /**
     * The connection-error and unknown-error texts come as title/message pairs, and each pair is
     * meant to be shown together.
     */
    override fun otCancellationConnectionErrorMessage(): String =
        "Votre connexion n'a pas pu être établie. Veuillez vérifier vos paramètres de réseau ou essayer de nouveau."

    override fun otCancellationConnectionErrorTitle(): String =
        "Erreur de connexion"

    override fun otCancellationUnknownErrorMessage(): String =
        "Une erreur inconnue est survenue."

    override fun otCancellationUnknownErrorTitle(): String =
        "Erreur inconnue"

    /**
     * The same formatted bonus is inserted twice, once for the referrer and once for the friend,
     * so both amounts always match.
     */
    override fun otRafTilesLongDescription(formattedReferrerBonus: String): String =
        "Obtenez $formattedReferrerBonus de rabais pour chaque ami que vous recommandez et ils recevront aussi $formattedReferrerBonus."

    override fun otRafTilesShortDescription(formattedReferrerBonus: String): String =
        "Obtenez $formattedReferrerBonus de rabais"

    /**
     * The leading and trailing spaces belong to the result, so a caller can splice this text
     * between other words without adding padding.
     */
    override fun otTilesBoldSingleTimeFuture(start: String, end: String): String =
        " $start $end "

    /**
     * This starts with a newline so the range falls on its own line. It joins start and end with "
     * - " and keeps a trailing space.
     */
    override fun otTilesBoldTimeRange(start: String, end: String): String =
        "\nde $start - $end "

    /**
     * Unlike the non-future range, start and end are separated only by a space, and the day is
     * appended last with no trailing space.
     */
    override fun otTilesBoldTimeRangeFuture(start: String, end: String, day: String): String =
        "\nde $start $end $day"

    override fun otTilesCourierArrived(courierName: String): String =
        "$courierName est arrivé(e) avec votre commande."

    override fun otTilesCourierArrivedAtResto(courierName: String, restaurantName: String): String =
        "$courierName est arrivé(e) chez $restaurantName."

    override fun otTilesCourierCollectingOrder(courierName: String, restaurantName: String): String =
        "$courierName ramasse votre commande chez $restaurantName."

    override fun otTilesCourierCompletingOtherStops(courierName: String): String =
        "Tiens bon! $courierName effectue un autre arrêt dans ton coin, puis se remettra en route."

    override fun otTilesCourierOnTheWay(courierName: String): String =
        "$courierName s'en vient avec votre commande."

    override fun otTilesCourierOnTheWayToResto(courierName: String, restaurantName: String): String =
        "$courierName est en route vers $restaurantName."

    override fun otTilesCourierPickedUpOrder(courierName: String): String =
        "$courierName a ramassé votre commande."

    override fun otTilesCourierWaitingAtResto(courierName: String, restaurantName: String): String =
        "$courierName attend chez $restaurantName."

    override fun otTilesDelayedCourierMatching(): String =
        "Votre coursier sera jumelé plus près de l'heure de cueillette de votre commande."

    /**
     * The text ends with a non-breaking space and a colon, so the caller appends the expected time
     * right after it.
     */
    override fun otTilesDelcoAdvance(): String =
        "La localisation sera disponible plus près de votre temps de livraison prévu qui sera\u00a0:"

    override fun otTilesDelcoRestoASAPConfirmingOrder(restaurantName: String): String =
        "Nous jumelons un·e coursier·ère à ta livraison pendant que $restaurantName confirme ta commande."

    /**
     * The text ends with a colon and a newline, so whatever the caller appends starts on the next
     * line.
     */
    override fun otTilesNonDelcoConfirmed(restaurantName: String): String =
        "$restaurantName livrera votre commande pour\u00a0:\n"

    override fun otTilesNonDelcoOnItsWay(): String =
        "Votre commande est en chemin.\nSurveillez l'arrivée du coursier."

    override fun otTilesOrderPlaced(): String =
        "Votre commande a été passée."

    /**
     * The text ends with a colon and a newline, the same as otTilesNonDelcoConfirmed.
     */
    override fun otTilesRestaurantAcceptedPickup(restaurantName: String): String =
        "$restaurantName prépare votre commande à emporter\u00a0:\n"

    override fun otTilesRestaurantAcceptedPickupAdvance(restaurantName: String): String =
        "$restaurantName prépare votre commande à emporter\u00a0:\n"

    override fun otTilesRestaurantClosed(restaurantName: String): String =
        "$restaurantName est fermé."

    override fun otTilesRestaurantPreparingOrder(restaurantName: String): String =
        "$restaurantName prépare votre commande."

    override fun otTilesRestoConfirmedOrder(restaurantName: String): String =
        "$restaurantName a confirmé votre commande."

    override fun otTilesRestoConfirmingOrder(restaurantName: String): String =
        "$restaurantName confirme votre commande."

    override fun passwordFair(): String =
        "Votre mot de passe pourrait être plus fort."

    override fun passwordGood(): String =
        "Votre mot de passe pourrait être plus fort."

    override fun passwordInvalid(): String =
        "Votre mot de passe doit comporter au moins 8 caractères."

    override fun passwordRequired(): String =
        "Mot de passe requis."

    override fun passwordStrong(): String =
        "Parfait! Votre mot de passe est fort."

    override fun passwordWeak(): String =
        "Votre mot de passe est faible."

    /**
     * The link is built as domain + "/order-tracker/" + orderId on a new line after a space. The
     * domain should therefore have no trailing slash, or the path will contain a double slash.
     */
    override fun publicOrderTrackerLink(orderId: String, domain: String): String =
        "Suivez cette commande sur Skip.\n $domain/order-tracker/$orderId"

    override fun restaurantDetailTitleAddress(address: String): String =
        "$address \u279d"

    override fun restaurantTileClosedConfirmingOrder(): String =
        "Confirmera votre commande lorsqu'il sera ouvert."

    override fun restaurantTileCompletingOrder(): String =
        "Nous finalisons votre commande."

    override fun restaurantTileConfirmedOrder(): String =
        "Confirmez votre commande."

    override fun restaurantTileConfirmingOrder(): String =
        "Nous confirmons votre commande."

    override fun restaurantTileDelcoASAPConfirmingOrder(): String =
        "Jumelage et confirmation de ta commande."

    override fun restaurantTileNonDelcoOnItsWay(): String =
        "Votre commande est en chemin."

    override fun restaurantTileNonDelcoOrderAccepted(): String =
        "Nous préparons et livrerons votre commande."

    /**
     * The pickup time is inserted after "à" exactly as the caller formatted it.
     */
    override fun restaurantTileOrderPickup(courierName: String, pickupTime: String): String =
        "$courierName a ramassé votre commande à $pickupTime."

    override fun restaurantTilePreparingOrder(): String =
        "Nous préparons votre commande."

    override fun restaurantTilePreparingOrderForCourier(courierName: String): String =
        "Nous préparons votre commande pour l'arrivée de $courierName."

    override fun restaurantTileStillCompletingOrder(): String =
        "Une durée supplémentaire est requise pour exécuter votre commande. Nous examinons le retard."

    override fun restaurantTileTakingLonger(): String =
        "La confirmation prend plus de temps que prévu. Nous examinons le retard."

    /**
     * These cancel-order methods declare no return type. Kotlin infers String from the literal,
     * and that inferred type must fit the interface's declared return type for the override to
     * compile.
     */
    override fun cancelOrderDialogActionChatWithSupport() =
		"Clavarder avec le soutien"

    override fun cancelOrderDialogActionCancel() =
		"Annuler ma commande"

    override fun cancelOrderDialogDismissNevermind() =
		"J'ai changé d'idée"

    override fun cancelOrderDialogDismissContinue() =
		"Continuer avec ma commande"

    /**
     * The two titles, "are you sure" and "one more step", are alternatives, and the caller decides
     * which step of the dialog shows which.
     */
    override fun cancelOrderDialogTitleAreYouSure() =
		"Êtes-vous certain?"

    override fun cancelOrderDialogTitleOneMoreStep() =
		"Plus qu’une seule étape."

    /**
     * The caller picks the not-cash or cash message from the order's payment method. Only the
     * not-cash text points the customer to support for a refund to the original payment method.
     */
    override fun cancelOrderDialogMessageNotCash() =
		"Vous obtiendrez votre remboursement en Crédits Skip. Si vous souhaitez être remboursé en fonction de votre mode de paiement, veuillez clavarder avec le soutien."

    override fun cancelOrderDialogMessageCash() =
		"Puisque vous avez sélectionné « argent comptant » comme mode de paiement, un remboursement n'est pas requis."

    /**
     * This message points the customer to support chat to finish the cancellation, pairing with
     * cancelOrderDialogActionChatWithSupport as the dialog's action.
     */
    override fun cancelOrderDialogMessageChatInToComplete() =
		"Le restaurant ne peut plus annuler ta commande. Tu dois clavarder avec le soutien pour poursuivre l’annulation."
}
