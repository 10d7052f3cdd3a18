/*
 * Builds a RestaurantSortingServiceImpl from the order manager, the application-qualified
 * disposable container and the IO-qualified scheduler, ignoring the definition parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.RestaurantSortingServiceImpl
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RestaurantSortingServiceDefinition : (Scope, DefinitionParameters) -> RestaurantSortingServiceImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): RestaurantSortingServiceImpl {
        val orderManager: OrderManager = scope.get()
        val disposables: CompositeDisposable = scope.get(qualifier = Names.applicationDisposable)
        val io: Scheduler = scope.get(qualifier = Names.IO)
        // Here the order manager comes first, ahead of the disposables and the scheduler, unlike
        // the other definitions in this package.
        return RestaurantSortingServiceImpl(orderManager, disposables, io)
    }
}
