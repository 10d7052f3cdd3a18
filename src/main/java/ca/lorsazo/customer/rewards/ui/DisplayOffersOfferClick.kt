/*
 * Receives a GenericOffer and ignores it, returning without reading or changing anything.
 */
package ca.lorsazo.customer.rewards.ui

import ca.lorsazo.customer.rewards.model.data.GenericOffer

internal object DisplayOffersOfferClick : (GenericOffer) -> Unit {
    override fun invoke(p1: GenericOffer) {
    }
}
