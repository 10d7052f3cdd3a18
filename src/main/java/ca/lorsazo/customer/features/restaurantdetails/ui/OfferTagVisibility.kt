/*
 * The offer tag shows only when an offer title is present in the option.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option

internal object OfferTagVisibility : (Option<String>) -> Boolean {
    override fun invoke(offerTitle: Option<String>): Boolean = !offerTitle.isEmpty()
}
