package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.discovery.ui.restaurant.AllDiscoveryRestaurantsViewModelImpl
import io.reactivex.functions.Function

// Shared Rx function wrapper; classId selects which view model lambda receives f and the value.
class RestaurantDetailsFunctionAdapter(
    val f: (Any?) -> Any?,
    val classId: Int,
) : Function<Any?, Any?> {

    /**
     * Only classId 0 routes to RestaurantDetailsViewModelImpl; every other value, including
     * negatives, goes to AllDiscoveryRestaurantsViewModelImpl.
     */
    override fun apply(p0: Any): Any? = when (classId) {
        0 -> RestaurantDetailsViewModelImpl.applyLambda(f, p0)
        else -> AllDiscoveryRestaurantsViewModelImpl.applyLambda(f, p0)
    }
}
