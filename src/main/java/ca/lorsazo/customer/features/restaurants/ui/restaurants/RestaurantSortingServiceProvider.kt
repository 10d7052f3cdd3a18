/*
 * Gives deferred access to RestaurantSortingService by resolving it from the held component's Koin
 * scope on invoke, with the qualifier and optional parameters supplier fixed at construction.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import android.content.ComponentCallbacks
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RestaurantSortingServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<RestaurantSortingService> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): RestaurantSortingService {
        // The scope is fetched through the component at call time, so constructing this provider
        // does no Koin work and each invoke repeats the lookup.
        return callbacks.getKoinScope().get(
            parameters = parameters,
            clazz = RestaurantSortingService::class,
            qualifier = qualifier
        )
    }
}
