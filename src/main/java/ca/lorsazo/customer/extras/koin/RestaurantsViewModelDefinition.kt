/*
 * Koin factory that builds a RestaurantsViewModelImpl from dependencies resolved in the calling
 * scope, including two separately named schedulers.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.RestaurantsViewModelImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantsViewModelDefinition : Function2<Scope, DefinitionParameters, RestaurantsViewModelImpl> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RestaurantsViewModelImpl {
        // mainScheduler and backgroundScheduler are resolved with different qualifiers,
        // Names.androidMain and Names.IO, so they can receive different bindings. The other eight
        // arguments are matched by type alone.
        return RestaurantsViewModelImpl(
            resources = scope.get(),
            restaurantService = scope.get(),
            formatter = scope.get(),
            orderManager = scope.get(),

            restaurantSortingService = scope.get(),
            skipAnalytics = scope.get(),
            remoteConfigService = scope.get(),
            mainScheduler = scope.get(Names.androidMain),
            backgroundScheduler = scope.get(Names.IO),
            queuedActions = scope.get()
        )
    }
}
