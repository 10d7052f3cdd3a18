/*
 * Builds the ordered list of cart display rows from a cart and its restaurant summary. The
 * order-item element of the triple is ignored. At most one unachieved banner comes first, and it
 * prefers the referral offer over free delivery. Next comes any achieved referral offer, then any
 * achieved free delivery, and last one row for each cart line item.
 */
package ca.lorsazo.customer.view

import arrow.core.getOrElse
import arrow.core.or
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.OrderItem
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.OrderManager

import io.reactivex.functions.Function

internal class CartRowsMapper(
    private val orderManager: OrderManager
) : Function<Triple<Cart, RestaurantSummary, List<OrderItem>>, List<CartRows>> {

    override fun apply(triple: Triple<Cart, RestaurantSummary, List<OrderItem>>): List<CartRows> {
        val (cart, summary, _) = triple

        val uiFreeDelivery = summary.freeDelivery.map { freeDelivery ->
            CartRows.FreeDelivery((freeDelivery.minSpend - cart.subtotal).coerceAtLeast(0L))
        }

        // Present only when the cart has a refer-a-friend entry and validVouchers() contains a
        // referral voucher; the first one found is used.
        val uiOffer = cart.referAFriend.flatMap { friend ->
            cart.validVouchers().firstOption(ReferralVoucherFilter).map { voucher ->
                if (voucher.isValid) {
                    CartRows.RAFOffer(0L, friend.savings)
                } else {
                    // When the voucher has no remaining amount, the value falls back to zero, so
                    // the row is treated as achieved.
                    CartRows.RAFOffer(voucher.remainingAmountRequired.getOrElse(ZeroReferralAmountProvider), friend.savings)
                }
            }
        }

        val unachievedRafOffer = uiOffer.filter(UnachievedRafOfferFilter)
        val unachievedFreeDelivery = uiFreeDelivery.filter(UnachievedFreeDeliveryFilter)

        val highestPrioritySummary =
            unachievedRafOffer.or(unachievedFreeDelivery).map { listOf(it) }.getOrElse(EmptyCartRowsProvider)

        val achievedRafOffer = uiOffer.filter(AchievedRafOfferFilter)
        val achievedFreeDelivery = uiFreeDelivery.filter(AchievedFreeDeliveryFilter)

        val index = highestPrioritySummary + achievedRafOffer.map { listOf(it) }.getOrElse(EmptyRafOffersProvider) + achievedFreeDelivery.map { listOf(it) }.getOrElse(EmptyFreeDeliveriesProvider)

        // Falls back to false when restaurantWithMenu is empty.
        val specialInstructions = orderManager.restaurantWithMenu.map { it.menuItemSpecialInstructions }.orFalse()

        val index2 =
            index + cart.lineItems.map { CartRows.OrderItems(it, summary.id, specialInstructions) }
        return index2
    }
}
