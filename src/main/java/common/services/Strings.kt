/*
 * Declares the text source for validation, order tracking, delivery fee, cancellation and offer
 * messages. It extends the menu item string set, so one implementation serves both. Each method
 * returns a finished display string. Variable parts arrive as parameters, mostly as strings that
 * are already formatted, so an implementation only places them into its templates.
 */
package common.services

/**
 * The supertype is fully qualified because it has the same simple name as this interface. An
 * implementer must also provide every member of that supertype.
 */
interface Strings : common.feature.menuitem.Strings {
    /**
     * The validation messages take no arguments, so they cannot quote the value that failed.
     */
    fun passwordRequired(): String
    fun emailRequired(): String
    fun passwordInvalid(): String
    fun invalidEmail(): String
    /**
     * There are four separate strength labels. Adding a level needs a new method here and in each
     * implementation.
     */
    fun passwordWeak(): String
    fun passwordFair(): String
    fun passwordGood(): String
    fun passwordStrong(): String
    fun menuItemOffer(): String
    /**
     * The on-time title is fixed. The Delco, non-Delco and pickup bodies each take the restaurant
     * name.
     */
    fun orderConfirmedOnTimeTitle(): String
    fun orderConfirmedOnTimeDelcoBody(
        restaurantName: String
    ): String
    fun orderConfirmedOnTimeNonDelcoBody(
        restaurantName: String
    ): String
    fun orderConfirmedOnTimePickupBody(
        restaurantName: String
    ): String
    /**
     * Unlike the on-time case, the busy title carries the restaurant name, and both busy bodies
     * take no arguments.
     */
    fun orderConfirmedBusyTitle(
        restaurantName: String
    ): String
    fun orderConfirmedBusyNonDelcoBody(): String
    fun orderConfirmedBusyDelcoOrPickupBody(): String
    /**
     * Courier tile texts receive the courier name, restaurant name or address as plain text to
     * embed.
     */
    fun courierTileOtherStopTile(): String
    fun courierTileOtherStopMessage(
        courierName: String
    ): String
    fun courierTileOtherStopBeforeRestaurantMessage(
        courierName: String
    ): String
    fun courierTileDrivingTo(
        restaurantName: String
    ): String
    fun courierTileDrivingToLocation(
        address: String
    ): String
    fun courierTilePickingUpOrder(): String
    fun courierTileArrivedToLocation(
        address: String
    ): String
    fun courierTileCompletingOtherStops(): String
    fun courierTileCompletingOtherStopsDelayed(): String
    fun courierTileDelayedCourierMatching(): String
    fun courierTileWaitingAtRestaurant(
        restaurantName: String
    ): String
    fun restaurantTileTakingLonger(): String
    fun restaurantTileCompletingOrder(): String
    fun restaurantTileStillCompletingOrder(): String
    fun restaurantTileConfirmingOrder(): String
    fun restaurantTileDelcoASAPConfirmingOrder(): String
    fun restaurantTileConfirmedOrder(): String
    fun restaurantTilePreparingOrder(): String
    fun restaurantTilePreparingOrderForCourier(
        courierName: String
    ): String
    /**
     * Both parameters are Strings, so swapping courierName and pickupTime at a call site still
     * compiles but gives wrong text. Named arguments guard against this.
     */
    fun restaurantTileOrderPickup(
        courierName: String,
        pickupTime: String
    ): String
    fun restaurantTileNonDelcoOrderAccepted(): String
    fun restaurantTileNonDelcoOnItsWay(): String
    fun restaurantTileClosedConfirmingOrder(): String
    /**
     * Delivery info texts receive money values as preformatted Strings, so implementations only
     * insert them and cannot compare the amounts.
     */
    fun deliveryInfoPickup(): String
    fun deliveryInfoPickupUnavailable(): String
    fun deliveryInfoFree(): String
    fun deliveryInfoFreeOrderMinimum(
        minimum: String
    ): String
    fun deliveryInfoOrderMinimumRegular(
        minimum: String,
        fee: String
    ): String
    fun deliveryInfoOutOfZone(): String
    fun deliveryInfoRegular(
        fee: String
    ): String
    /**
     * Three String parameters in a row: amount, minimum, fee. A positional call in a different
     * order silently mixes them up.
     */
    fun deliveryInfoFreeOverOrderMinimum(
        amount: String,
        minimum: String,
        fee: String
    ): String
    fun deliveryInfoFreeOverDeliveryMinimum(
        amount: String,
        minimum: String
    ): String
    /**
     * This is the widest signature here: the regular fee, the delivery minimum, the reduced fee
     * and the order minimum, all Strings of the same type.
     */
    fun deliveryInfoReducedOverOrderMinimum(
        fee: String,
        minimum: String,
        reducedFee: String,
        orderMinimum: String
    ): String
    fun deliveryInfoReducedOverDeliveryMinimum(
        fee: String,
        minimum: String,
        reducedFee: String
    ): String
    fun deliveryInfoFeeOverLimit(
        fee: String,
        minimum: String,
        limit: String
    ): String
    fun deliveryFee(
        fee: String
    ): String
    fun deliveryFeeOverMin(
        fee: String,
        minimum: String
    ): String
    fun discountedDeliveryAchieved(
        fee: String
    ): String
    /**
     * The unachieved discount needs the minimum, the current fee and the discounted fee, while the
     * achieved variant needs only the fee.
     */
    fun discountedDeliveryUnachieved(
        minimum: String,
        fee: String,
        discountedFee: String
    ): String
    fun freeDeliveryAchieved(
        minimum: String
    ): String
    fun freeDeliveryUnachieved(
        minimum: String,
        amount: String
    ): String
    fun freeDeliveryNoMin(): String
    fun freeDeliveryOver(
        minimum: String
    ): String
    fun freeOver(
        minimum: String
    ): String
    fun feeOverMin(
        fee: String,
        minimum: String
    ): String
    /**
     * The cancellation error and dialog texts take no parameters. They are split into separate
     * title, message, dismiss and action strings.
     */
    fun otCancellationUnknownErrorTitle(): String
    fun otCancellationUnknownErrorMessage(): String
    fun otCancellationConnectionErrorTitle(): String
    fun otCancellationConnectionErrorMessage(): String
    fun cancelOrderDialogMessageChatInToComplete(): String
    fun cancelOrderDialogMessageCash(): String
    fun cancelOrderDialogMessageNotCash(): String
    fun cancelOrderDialogTitleOneMoreStep(): String
    fun cancelOrderDialogTitleAreYouSure(): String
    fun cancelOrderDialogDismissContinue(): String
    fun cancelOrderDialogDismissNevermind(): String
    fun cancelOrderDialogActionChatWithSupport(): String
    fun cancelOrderDialogActionCancel(): String
    fun customerTileYourLocation(): String
    /**
     * Both texts take a bonus the caller has already formatted.
     */
    fun otRafTilesShortDescription(
        formattedReferrerBonus: String
    ): String
    fun otRafTilesLongDescription(
        formattedReferrerBonus: String
    ): String
    /**
     * These two take an Int rather than text, so any formatting of the number is left to the
     * implementation.
     */
    fun estimatedCollectTime(
        minutes: Int
    ): String
    fun courierTotalDeliveries(
        totalDeliveries: Int
    ): String
    /**
     * Order tracker tile texts mostly name the restaurant or the courier. Those that take both
     * always list courierName before restaurantName.
     */
    fun otTilesOrderPlaced(): String
    fun otTilesRestaurantAcceptedPickupAdvance(
        restaurantName: String
    ): String
    fun otTilesRestoConfirmingOrder(
        restaurantName: String
    ): String
    fun otTilesRestoConfirmedOrder(
        restaurantName: String
    ): String
    fun otTilesDelcoRestoASAPConfirmingOrder(
        restaurantName: String
    ): String
    fun otTilesRestaurantAcceptedPickup(
        restaurantName: String
    ): String
    fun otTilesRestaurantPreparingOrder(
        restaurantName: String
    ): String
    fun otTilesNonDelcoConfirmed(
        restaurantName: String
    ): String
    fun otTilesNonDelcoOnItsWay(): String
    fun otTilesRestaurantClosed(
        restaurantName: String
    ): String
    fun otTilesCourierOnTheWay(
        courierName: String
    ): String
    fun otTilesCourierOnTheWayToResto(
        courierName: String,
        restaurantName: String
    ): String
    fun otTilesCourierPickedUpOrder(
        courierName: String
    ): String
    fun otTilesCourierArrived(
        courierName: String
    ): String
    fun otTilesCourierCollectingOrder(
        courierName: String,
        restaurantName: String
    ): String
    fun otTilesCourierCompletingOtherStops(
        courierName: String
    ): String
    fun otTilesCourierArrivedAtResto(
        courierName: String,
        restaurantName: String
    ): String
    fun otTilesCourierWaitingAtResto(
        courierName: String,
        restaurantName: String
    ): String
    /**
     * The time texts take start and end as preformatted strings. Only the future range also takes
     * a day.
     */
    fun otTilesBoldSingleTimeFuture(
        start: String,
        end: String
    ): String
    fun otTilesBoldTimeRange(
        start: String,
        end: String
    ): String
    fun otTilesBoldTimeRangeFuture(
        start: String,
        end: String,
        day: String
    ): String
    fun otTilesDelcoAdvance(): String
    fun otTilesDelayedCourierMatching(): String
    /**
     * The free item banners go by step number. Step 3 adds the item name, and step 2 has a
     * separate parameterless text for an unknown offer.
     */
    fun freeItemStep2Banner(
        minimumAmount: String
    ): String
    fun freeItemStep2BannerUnknownOffer(): String
    fun freeItemStep3Banner(
        itemName: String,
        minimumAmount: String
    ): String
    fun freeItemStep4BannerFreeItem(
        minimumAmount: String
    ): String
    fun freeItemStep4BannerPricedItem(
        minimumAmount: String
    ): String
    fun restaurantDetailTitleAddress(
        address: String
    ): String
    /**
     * The link is built from an order ID and a domain the caller passes in, so the host is not
     * fixed by this interface.
     */
    fun publicOrderTrackerLink(
        orderId: String,
        domain: String
    ): String
}
