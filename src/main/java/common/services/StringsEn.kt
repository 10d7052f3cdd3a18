/*
 * Supplies the English text for the app's screens: cancellation dialogs, order-tracking tiles,
 * delivery-fee explanations, email and password messages, free-item and free-delivery banners, and
 * error dialogs. Each override returns either a fixed literal or a Kotlin string template filled
 * from its arguments. Nothing is stored between calls, so the functions can be called in any order
 * and as often as needed. Menu-item text is not written here: every member of the menu-item
 * Strings interface is forwarded to one MenuItemStringsEn created with each StringsEn. Fees,
 * times, names and addresses arrive already formatted as strings and are inserted exactly as
 * given.
 */
package common.services

import common.feature.menuitem.Strings as MenuItemStrings
import common.feature.menuitem.StringsEn as MenuItemStringsEn

/**
 * Kotlin class delegation forwards the menu-item Strings members to the MenuItemStringsEn built in
 * the constructor, while the services Strings members are implemented in this class body.
 */
class StringsEn : Strings,
    MenuItemStrings by MenuItemStringsEn() {

    override fun cancelOrderDialogTitleAreYouSure() = "Are You Sure?"
    override fun cancelOrderDialogTitleOneMoreStep() = "Just one more step."
    /**
     * The two literals joined with + make one message, and the space after the first sentence
     * belongs to the first literal; without it the sentences would run together.
     */
    override fun cancelOrderDialogMessageNotCash() =
        "You'll get your refund in DemoEats Credits. " +
                "If you would like to be refunded to your selected payment method, please chat with support."
    override fun cancelOrderDialogMessageCash() =
        "Since you’ve selected cash as your payment type, a refund is not required."
    override fun cancelOrderDialogMessageChatInToComplete() =
        "The restaurant can't cancel your order anymore. Please chat in to complete the cancellation."

    override fun cancelOrderDialogActionCancel(): String = "Cancel My Order"
    override fun cancelOrderDialogActionChatWithSupport(): String = "Chat With Support"
    override fun cancelOrderDialogDismissContinue(): String = "Continue With My Order"
    override fun cancelOrderDialogDismissNevermind(): String = "Nevermind"

    /**
     * The template swaps in the argument where the name appears, so a courierName of "X" gives "X
     * will complete this stop on the way to your location."
     */
    override fun courierTileOtherStopMessage(courierName: String) =
        "$courierName will complete this stop on the way to your location."
    override fun courierTileOtherStopBeforeRestaurantMessage(courierName: String) =
        "$courierName will complete this stop while your order is being prepared."

    override fun courierTileCompletingOtherStops() =
        "Completing other stops on the way to your location."
    override fun courierTileCompletingOtherStopsDelayed() =
        "Completing other stops (We're looking into what's causing the delay)."

    override fun courierTileWaitingAtRestaurant(restaurantName: String) =
        "Waiting for $restaurantName to complete your order."
    override fun courierTilePickingUpOrder() = "Picking up your order."
    override fun courierTileDrivingToLocation(address: String) = "Driving to your location: $address"
    /**
     * The "\n" puts the address on a second line, and a period is added after the address.
     */
    override fun courierTileArrivedToLocation(address: String) = "Arrived at your location:\n$address."
    override fun courierTileDrivingTo(restaurantName: String) = "Driving to $restaurantName."
    override fun courierTileOtherStopTile() = "Other Stop"
    override fun courierTileDelayedCourierMatching() = "Your courier will be matched closer to your order's pick up time."
    /**
     * The Int is turned into decimal text by the template, so 12 gives "12 Deliveries".
     */
    override fun courierTotalDeliveries(totalDeliveries: Int) =  "$totalDeliveries Deliveries"


    override fun restaurantTileOrderPickup(courierName: String, pickupTime: String) = "$courierName picked up your order at $pickupTime."
    /**
     * The template name ends at the apostrophe, which cannot be part of an identifier, so "X"
     * gives "Preparing your order for X's arrival."
     */
    override fun restaurantTilePreparingOrderForCourier(courierName: String): String = "Preparing your order for $courierName's arrival."

    /**
     * These restaurant tile texts take no arguments and never change between calls.
     */
    override fun restaurantTileDelcoASAPConfirmingOrder() = "Matching and confirming your order"
    override fun restaurantTileNonDelcoOrderAccepted() = "Preparing and then delivering your order."
    override fun restaurantTileNonDelcoOnItsWay() = "On its way with your order."
    override fun restaurantTileClosedConfirmingOrder() = "Will confirm your order when they open."
    override fun restaurantTilePreparingOrder() = "Preparing your order."
    override fun restaurantTileConfirmedOrder() = "Confirmed your order."
    override fun restaurantTileStillCompletingOrder() = "Needs a bit more time to complete your order. We are looking into the delay."
    override fun restaurantTileCompletingOrder() = "Completing your order."
    override fun restaurantTileTakingLonger() = "Taking longer than expected to confirm your order. We are looking into the delay."
    override fun restaurantTileConfirmingOrder() = "Confirming your order."

    /**
     * The three on-time bodies differ only in what the restaurant is said to handle: delivery
     * appears only in the NonDelco text, and the Delco text also mentions the courier's arrival.
     */
    override fun orderConfirmedOnTimeDelcoBody(restaurantName: String): String =
        "$restaurantName will prepare your order for your courier's arrival and will be responsible for its accuracy and packaging."

    override fun orderConfirmedOnTimeNonDelcoBody(restaurantName: String): String =
        "$restaurantName will prepare your order and will be responsible for its accuracy, packaging, and delivery."

    override fun orderConfirmedOnTimePickupBody(restaurantName: String): String =
        "$restaurantName will prepare your order and will be responsible for its accuracy and packaging."

    override fun orderConfirmedBusyDelcoOrPickupBody() =
        "They have confirmed your order but need a bit more time than usual to prepare it."

    override fun orderConfirmedOnTimeTitle() = "Order Confirmed"
    override fun orderConfirmedBusyTitle(restaurantName: String) = "$restaurantName Needs More Time"

    override fun orderConfirmedBusyNonDelcoBody() =
        "They have confirmed your order but will need a bit more time than usual to prepare and deliver it."


    override fun emailRequired(): String = "Email is required."

    override fun invalidEmail(): String = "The input is not a valid email address."

    /**
     * The 8-character rule exists here only as text; this class checks no length.
     */
    override fun passwordInvalid(): String = "Your password must be at least 8 characters."

    override fun passwordFair(): String = "Your password could be stronger."

    override fun passwordGood(): String = "Your password could be stronger."

    override fun passwordStrong(): String = "Score! Your password is strong."

    override fun passwordWeak(): String = "Your password is weak."

    override fun passwordRequired(): String = "Password is required."

    /**
     * Both arguments are inserted as given, so fee "2.99" and minimum "15" give "2.99 Over 15".
     */
    override fun feeOverMin(fee: String, minimum: String) = "$fee Over $minimum"

    /**
     * The text is built from four sentences: drive-time fee, order minimum, then the reduced fee
     * and its threshold. For example, orderMinimum "10", reducedFee "1" and minimum "25" yield
     * "...subtotal over 10. Delivery is reduced to 1 with a food & beverage subtotal over 25."
     */
    override fun deliveryInfoReducedOverOrderMinimum(
        deliveryTime: String,
        orderMinimum: String,
        reducedFee: String,
        minimum: String
    ) = "Delivery is $deliveryTime based on the drive time to your location. " +
            "You must have a food & beverage " +
            "subtotal over $orderMinimum. Delivery is reduced to $reducedFee with a food & beverage " +
            "subtotal over $minimum."

    /**
     * This is the same as the order-minimum variant above but without the required-subtotal
     * sentence.
     */
    override fun deliveryInfoReducedOverDeliveryMinimum(
        deliveryTime: String,
        reducedFee: String,
        minimum: String
    ) = "Delivery is $deliveryTime based on the drive time to your location. " +
            "Delivery is reduced to $reducedFee with a food & beverage subtotal over $minimum."

    /**
     * This has no drive-time sentence: the free limit comes first, then the fee that applies once
     * the subtotal passes minimum.
     */
    override fun deliveryInfoFeeOverLimit(
        limit: String,
        fee: String,
        minimum: String
    ) = "Delivery is free up to $limit. Delivery is $fee with a food & beverage " +
            "subtotal over $minimum."

    override fun deliveryInfoFree() = "Delivery is free."

    /**
     * "$0" is not a template. Kotlin only starts one at "$" followed by an identifier letter or a
     * brace, so a digit leaves the literal dollar-zero text in the message.
     */
    override fun deliveryInfoFreeOverOrderMinimum(
        deliveryTime: String,
        orderMinimum: String,
        freeMinimum: String
    ) = "Delivery is $deliveryTime based on the drive time to your location. " +
            "You must have a food & beverage " +
            "subtotal over $orderMinimum. $0 Delivery Fee with a food & beverage " +
            "subtotal over $freeMinimum."

    override fun deliveryInfoFreeOverDeliveryMinimum(
        deliveryTime: String,
        minimum: String
    ) = "Delivery is $deliveryTime based on the drive time to your location. " +
            "$0 Delivery Fee with a food & beverage subtotal over $minimum."

    /**
     * This is only the free-delivery threshold sentence, with no drive-time or order-minimum text
     * before it.
     */
    override fun deliveryInfoFreeOrderMinimum(minimum: String) =
        "$0 Delivery Fee with a food & beverage subtotal over $minimum."

    override fun deliveryInfoOutOfZone(): String =
        "You've chosen an address that is outside of this restaurant's delivery area. " +
                "You can always choose to pick up your order."

    override fun deliveryInfoPickup() =
        "You've chosen to pick up your order, no delivery fees apply."

    override fun deliveryInfoPickupUnavailable() =
        "This restaurant does not accept pickup orders."

    /**
     * This is the regular drive-time fee plus a minimum subtotal, with no free or reduced-fee
     * clause.
     */
    override fun deliveryInfoOrderMinimumRegular(
        deliveryTime: String,
        minimum: String
    ) = "Delivery is $deliveryTime " +
            "based on the drive time to your location. You must have a food & beverage " +
            "subtotal over $minimum."

    override fun deliveryInfoRegular(deliveryTime: String) = "Delivery is " +
            "$deliveryTime based on the drive time to your location."

    override fun otTilesDelayedCourierMatching() =
        "Your courier will be matched closer to your order's pick up time."

    /**
     * The text ends with ": ", so anything appended by the caller follows the colon directly.
     */
    override fun otTilesDelcoAdvance() = "Tracking will be available closer to your delivery time of: "

    /**
     * The text ends with ":\n", so text appended after it starts on the next line.
     */
    override fun otTilesNonDelcoConfirmed(restaurantName: String) =
        "$restaurantName will deliver your order for:\n"

    override fun otTilesRestoConfirmedOrder(restaurantName: String) =
        "$restaurantName confirmed your order."

    override fun otTilesNonDelcoOnItsWay() =
        "Your order is on its way.&lt;br /&gt;Keep an eye out for the courier."

    override fun otTilesRestoConfirmingOrder(restaurantName: String) =
        "$restaurantName is confirming your order."

    override fun otTilesRestaurantClosed(restaurantName: String) = "$restaurantName is closed."

    /**
     * The pickup texts end with ":\n" like the NonDelco confirmation, so an appended time sits on
     * its own line.
     */
    override fun otTilesRestaurantAcceptedPickup(restaurantName: String) =
        "$restaurantName is preparing your order for pickup at:\n"

    override fun otTilesRestaurantAcceptedPickupAdvance(restaurantName: String) =
        "$restaurantName will prepare your order for pickup at:\n"

    override fun otTilesRestaurantPreparingOrder(restaurantName: String) =
        "$restaurantName is preparing your order."

    override fun otTilesOrderPlaced() = "Your order was placed."

    /**
     * The two values are joined by one space with no dash, and the result is padded with a space
     * on each side. Start "6:00" and end "6:30" give " 6:00 6:30 ".
     */
    override fun otTilesBoldSingleTimeFuture(start: String, end: String) = " $start $end "

    /**
     * This starts with a newline and a space, then puts a dash between start and end and the day
     * last. "6:00", "6:30", "Fri" give "\n 6:00 - 6:30 Fri ".
     */
    override fun otTilesBoldTimeRangeFuture(start: String, end: String, day: String) = "\n $start - $end $day "

    /**
     * This is the same layout as the range above but with no day, so it ends in a trailing space
     * after end.
     */
    override fun otTilesBoldTimeRange(start: String, end: String) = "\n $start - $end "

    override fun otTilesCourierCollectingOrder(courierName: String, restaurantName: String) =
        "$courierName is picking up your order from $restaurantName"

    // Secondary titles
    override fun otTilesDelcoRestoASAPConfirmingOrder(restaurantName: String) =
        "Matching a courier with your delivery, and $restaurantName is confirming your order."

    override fun otTilesCourierArrivedAtResto(courierName: String, restaurantName: String) =
        "$courierName arrived at $restaurantName"

    override fun otTilesCourierPickedUpOrder(courierName: String) =
        "$courierName picked up your order."

    override fun otTilesCourierOnTheWayToResto(courierName: String, restaurantName: String) =
        "$courierName is on the way to $restaurantName"

    override fun otTilesCourierArrived(courierName: String) =
        "$courierName has arrived with your order."

    override fun otTilesCourierWaitingAtResto(courierName: String, restaurantName: String) =
        "$courierName is waiting at $restaurantName"

    /**
     * This uses a typographic apostrophe in "They’re", unlike the straight one in most other
     * strings.
     */
    override fun otTilesCourierCompletingOtherStops(courierName: String) =
        "Hang tight! $courierName is making a quick stop nearby. They’re on the way."

    override fun otTilesCourierOnTheWay(courierName: String) =
        "$courierName is on the way with your order."

    override fun customerTileYourLocation() = "Your Location"

    override fun freeItemStep4BannerPricedItem(minimumAmount: String) =
        "Get this item for free when you spend at least $minimumAmount."

    override fun freeItemStep4BannerFreeItem(minimumAmount: String) =
        "This item was added to your cart because you are spending over $minimumAmount."

    override fun menuItemOffer() = "Offer"

    override fun freeItemStep3Banner(itemName: String, minimumAmount: String) =
        "Free $itemName with orders $minimumAmount+."

    override fun freeItemStep2Banner(minimumAmount: String) =
        "Free item with orders $minimumAmount+"

    override fun freeItemStep2BannerUnknownOffer() = "This restaurant has an offer"

    override fun freeOver(minimum: String) = "$0 Delivery Fee Over $minimum"

    /**
     * fee is joined between "applied" and "at checkout" with no spaces added, so any spacing
     * around it must come from the argument.
     */
    override fun freeDeliveryAchieved(fee: String): String = "$0 Delivery Fee applied" + fee + "at checkout"

    override fun freeDeliveryOver(minimum: String): String = "$0 Delivery Fee Over $minimum"

    override fun freeDeliveryNoMin(): String = "$0 Delivery Fee"

    /**
     * amount is inserted through the template, but minimum is joined by + between "from" and "$0"
     * with no spaces added.
     */
    override fun freeDeliveryUnachieved(amount: String, minimum: String): String = "You're $amount away from" + minimum + "$0 Delivery Fee!"

    /**
     * middle follows "away" directly and "from" follows middle directly, so the argument supplies
     * whatever separates those words.
     */
    override fun discountedDeliveryUnachieved(amount: String, middle: String, name: String): String =
        "You're $amount away$middle" + "from $name delivery!"

    override fun discountedDeliveryAchieved(fee: String): String = "Delivery is now $fee!"

    override fun otRafTilesShortDescription(formattedReferrerBonus: String): String =
        "Get $formattedReferrerBonus off!"

    /**
     * The same bonus string appears twice: once for the referrer and once for the referred friend.
     */
    override fun otRafTilesLongDescription(formattedReferrerBonus: String): String =
        "Get $formattedReferrerBonus off for every friend you refer " +
                "and they'll get $formattedReferrerBonus off too"

    override fun otCancellationConnectionErrorMessage(): String =
        "Your connection request could not be completed. Check your network settings or try again."

    override fun otCancellationConnectionErrorTitle(): String = "Connection Error"

    override fun otCancellationUnknownErrorMessage(): String = "An unknown error occurred. Please try again."

    override fun otCancellationUnknownErrorTitle(): String = "Unknown Error"

    /**
     * This appends a space and an arrow glyph after the address, which is used as a title.
     */
    override fun restaurantDetailTitleAddress(address: String) = "$address ➝"

    override fun deliveryFee(fee: String) = "$fee Delivery Fee"

    override fun deliveryFeeOverMin(fee: String, minimum: String) = "$fee Delivery Fee Over $minimum"

    /**
     * The text puts a newline and a space before the link, then joins domain, "/order-tracker/"
     * and orderId, so orderId "42" ends the text with "/order-tracker/42".
     */
    override fun publicOrderTrackerLink(orderId: String, domain: String) =
        "Track this delivery on DemoEats.\n $domain/order-tracker/$orderId"

    /**
     * The branches are checked top to bottom, so the "<= 1" case comes first. Then 0, 1 and
     * negative values all read "1 min", 45 gives "45 mins", 999 gives "999 mins", and 1000 or more
     * is capped at "+999 mins".
     */
    override fun estimatedCollectTime(minutes: Int): String = when {
        minutes <= 1 -> "1 min"
        minutes > 999 -> "+999 mins"
        else -> "$minutes mins"
    }
}
