/*
 * True only for the marketing free delivery sort option and false for every other option.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.SortOption

internal object MarketingFreeDeliveryFilter : (SortOption) -> Boolean {

    override fun invoke(sortOption: SortOption) = sortOption == SortOption.MARKETING_FREE_DELIVERY
}
