/*
 * Reuses a create request's fields plus a cart id to update a cart, always dropping the referral
 * code.
 */
package ca.lorsazo.customer.features.cart.data

import com.annimon.stream.Optional

class CartUpdateParams(params: CartCreateParams, @JvmField val cartId: String) : CartCreateParams(
    params.restaurantId,
    params.customerId,
    params.type,
    params.accuracy,
    params.latitude,
    params.longitude,
    params.requestedTime,
    params.lineItems,
    Optional.empty()
)
