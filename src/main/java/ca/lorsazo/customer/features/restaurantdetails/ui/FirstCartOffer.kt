/*
 * Returns the cart's first offer, or None when the state holds no cart or the cart has no offers.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.restaurantoffers.model.Offers

private object FirstCartOffer : (CartState.Success) -> Option<Offers> by { cartState ->
    cartState.value
        .flatMap { it.offers.firstOption() }
}
