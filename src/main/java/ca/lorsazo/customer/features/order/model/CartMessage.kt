/*
 * A closed set of cart messages. The discount, delivery and referral cases carry amounts, either
 * as Discount cents or as Money. AlcoholStacking, FreeItem and DeliveryIsFree carry no data.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.checkout.model.Money

/** A discount amount in cents, as the cart messages carry it. */
typealias Discount = Long

sealed class CartMessage {
    data class OfferDiscountApplied(val amount: Discount) : CartMessage()

    data class FreeDeliveryAway(val amount: Money) : CartMessage()

    data class ReferralAway(val bonus: Discount, val amount: Money) : CartMessage()
    data class ReferralApplied(val bonus: Discount) : CartMessage()

    object AlcoholStacking : CartMessage()
    object FreeItem : CartMessage()
    object DeliveryIsFree : CartMessage()
}
