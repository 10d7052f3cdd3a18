/*
 * Wraps a Long discount unchanged into an OfferDiscountApplied cart message, so 500 becomes
 * OfferDiscountApplied(500).
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.order.model.CartMessage

internal object OfferDiscountMapper : Function1<Long, CartMessage.OfferDiscountApplied> {
    override fun invoke(it: Long): CartMessage.OfferDiscountApplied =
        CartMessage.OfferDiscountApplied(it)
}
