/*
 * Pairs a summary with its uikit view state; base badge flags come from isSponsored and isNew.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.components.RestaurantSummaryViewState

data class RestaurantViewItemV2(
    override val reference: RestaurantSummary,
    val state: RestaurantSummaryViewState,
) : RestaurantViewItemCommon(reference, state.isSponsored, state.isNew) {

    /**
     * False when fees is empty.
     */
    fun hasDeliveryPass(): Boolean =
        reference.fees.any { it.pass != null }
}
