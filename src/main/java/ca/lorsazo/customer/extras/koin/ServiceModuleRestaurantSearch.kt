/*
 * Builds a RestaurantSearchServiceImpl for Koin from resources, the restaurant service, the
 * sorting service and the application-qualified CompositeDisposable.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantSearchServiceImpl
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.RestaurantSortingService

import io.reactivex.disposables.CompositeDisposable

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Only the CompositeDisposable uses a qualifier, so the three services resolve to their unnamed
 * definitions in the scope.
 */
internal val ServiceModuleRestaurantSearch =
    { scope: Scope, _: DefinitionParameters ->
        RestaurantSearchServiceImpl(
            scope.get<Resources>(),
            scope.get<RestaurantService>(),
            scope.get<RestaurantSortingService>(),
            scope.get<CompositeDisposable>(Names.applicationDisposable),
        )
    }
