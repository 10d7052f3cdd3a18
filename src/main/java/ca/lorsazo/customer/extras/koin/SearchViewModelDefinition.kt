/*
 * Builds the search view model from six scope lookups: the sorting and search services, the search
 * formatter, resources, the order manager and the androidMain scheduler. No caller parameters are
 * read.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantSearchFormatter
import ca.lorsazo.customer.services.RestaurantSearchService
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.view.search.SearchViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchViewModelDefinition : ((Scope, DefinitionParameters) -> SearchViewModelImpl) {
    override fun invoke(scope: Scope, it: DefinitionParameters): SearchViewModelImpl {
        val sortingService = scope.get<RestaurantSortingService>()
        val searchService = scope.get<RestaurantSearchService>()
        val formatter = scope.get<RestaurantSearchFormatter>()
        val resources = scope.get<Resources>()
        val orderManager = scope.get<OrderManager>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        // Every dependency is resolved at the moment the view model is created, so each one must
        // be resolvable from this scope by then.
        return SearchViewModelImpl(sortingService, searchService, formatter, resources, orderManager, scheduler)
    }
}
