/*
 * True only when the sort option equals MARKETING_FREE_DELIVERY; a null option gives false.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.data.SortOption

internal object IsMarketingFreeDeliverySort : (SortOption?) -> Boolean {
    override fun invoke(p1: SortOption?): Boolean = p1 == SortOption.MARKETING_FREE_DELIVERY
}
