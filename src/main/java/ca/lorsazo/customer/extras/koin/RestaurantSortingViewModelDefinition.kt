/*
 * Builds the restaurant sorting view model from the sorting service, resources and the androidMain
 * scheduler resolved from the Koin scope. They are passed to the constructor in that order, and no
 * caller parameters are used.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.view.RestaurantSortingViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantSortingViewModelDefinition : ((Scope, DefinitionParameters) -> RestaurantSortingViewModelImpl) {
    override fun invoke(scope: Scope, it: DefinitionParameters): RestaurantSortingViewModelImpl {
        val service = scope.get<RestaurantSortingService>()
        val resources = scope.get<Resources>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        return RestaurantSortingViewModelImpl(service, resources, scheduler)
    }
}
