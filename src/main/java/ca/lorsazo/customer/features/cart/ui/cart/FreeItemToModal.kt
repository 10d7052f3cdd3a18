/*
 * Wraps free item parameters in the navigation event that opens the free item modal.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams

// categorization of cart navigation FreeItemModal

internal object FreeItemToModal : (FreeItemParams) -> CartNavigation {
    /**
     * Every offer maps to a modal, with no filtering.
     */
    override fun invoke(offer: FreeItemParams): CartNavigation =
        CartNavigation.FreeItemModal(offer)
}
