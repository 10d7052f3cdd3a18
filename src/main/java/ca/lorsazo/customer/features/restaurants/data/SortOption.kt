/*
 * Defines the sort choices for a restaurant list. Each choice pairs an analytics label with a
 * comparator from RestaurantComparator. matchesOrderType filters the choices by delivery or
 * pickup, and isDefault picks out the default orderings.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Restaurant
import java.util.Comparator

sealed class SortOption(val analyticsValue: String, val kcomparator: Comparator<Restaurant>) {

    /**
     * Only the three DEFAULT objects count as default, so every PRIMARY_CUISINE instance returns
     * false.
     */
    fun isDefault(): Boolean = this == DEFAULT_DELIVERY || this == DEFAULT_PICKUP || this == DEFAULT_DELIVERY_V2

    fun matchesOrderType(orderType: OrderType): Boolean {
        // The when has no else, so adding a SortOption subclass fails to compile until it is
        // handled here; for example, DISTANCE with DELIVERY gives false.
        return when (this) {
            SKIP_SCORE -> true
            DELIVERY_FEE, DELIVERY_FEE_V2 -> orderType == OrderType.DELIVERY
            MARKETING_FREE_DELIVERY, MARKETING_FREE_DELIVERY_V2 -> orderType == OrderType.DELIVERY
            DISTANCE -> orderType == OrderType.PICKUP
            TIME_ESTIMATE -> true
            DEFAULT_DELIVERY, DEFAULT_DELIVERY_V2 -> orderType == OrderType.DELIVERY
            DEFAULT_PICKUP -> orderType == OrderType.PICKUP
            is PRIMARY_CUISINE -> true
        }
    }

    data object SKIP_SCORE : SortOption("SKIP_SCORE", RestaurantComparator.SKIP_SCORE_COMPARATOR)
    data object DELIVERY_FEE : SortOption("DELIVERY_FEE", RestaurantComparator.DELIVERY_FEE_COMPARATOR)
    data object DELIVERY_FEE_V2 : SortOption("DELIVERY_FEE_V2", RestaurantComparator.DELIVERY_FEE_COMPARATOR_V2)
    /**
     * Shares the delivery fee comparator, so only the analytics label differs from DELIVERY_FEE.
     */
    data object MARKETING_FREE_DELIVERY : SortOption("MARKETING_FREE_DELIVERY", RestaurantComparator.DELIVERY_FEE_COMPARATOR)
    data object MARKETING_FREE_DELIVERY_V2 : SortOption("MARKETING_FREE_DELIVERY_V2", RestaurantComparator.DELIVERY_FEE_COMPARATOR_V2)
    data object DISTANCE : SortOption("DISTANCE", RestaurantComparator.DISTANCE_COMPARATOR)
    data object TIME_ESTIMATE : SortOption("TIME_ESTIMATE", RestaurantComparator.TIME_ESTIMATE_COMPARATOR)
    data object DEFAULT_DELIVERY : SortOption("DEFAULT_DELIVERY", RestaurantComparator.DEFAULT_COMPARATOR_DELIVERY)
    data object DEFAULT_PICKUP : SortOption("DEFAULT_PICKUP", RestaurantComparator.DEFAULT_COMPARATOR_PICKUP)
    data object DEFAULT_DELIVERY_V2 : SortOption("DEFAULT_DELIVERY_V2", RestaurantComparator.DEFAULT_COMPARATOR_DELIVERY_V2)

    /**
     * The comparator is built from cuisineSearch at construction, and instances with the same
     * cuisineSearch are equal.
     */
    data class PRIMARY_CUISINE(val cuisineSearch: String) :
        SortOption("PRIMARY_CUISINE", RestaurantComparator.getPrimaryComparator(cuisineSearch))
}
