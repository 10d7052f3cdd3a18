/*
 * Wraps free-item parameters in a CartNavigation.FreeItemModal destination, so each offer maps
 * directly to a navigation value.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.features.cart.ui.cart.CartNavigation
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams

internal object FreeItemModalMapper : (FreeItemParams) -> CartNavigation.FreeItemModal {
     override fun invoke(offer: FreeItemParams) = CartNavigation.FreeItemModal(offer)
 }
