/*
 * Holds a partner's id, name, delivery fees, optional free-delivery fee and offers, and whether it
 * sells groceries, as plain data.
 */
package ca.lorsazo.customer.cart.api.domain.model.partner

import ca.lorsazo.customer.menu.core.models.offers.Offers
import ca.lorsazo.customer.shim.restaurant.DeliveryFee

data class Partner(
    val id: String,
    val name: String,
    val deliveryFees: List<DeliveryFee>,
    val freeDelivery: ca.lorsazo.customer.menu.core.models.DeliveryFee?,
    val isGroceries: Boolean,
    val offers: Offers?,
)
