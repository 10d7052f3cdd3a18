/*
 * Koin definition that assembles RfoAndroidServiceImpl from four graph dependencies and exposes it
 * only as the RfoAndroidService interface.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidService
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidServiceImpl
import ca.lorsazo.customer.preferences.Preferences
import common.services.rfo.RfoService
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RfoAndroidServiceDefinition : Function2<Scope, ParametersHolder, RfoAndroidService> {
    override fun invoke(scope: Scope, params: ParametersHolder): RfoAndroidService {
        // The disposable is looked up with the Names.applicationDisposable qualifier, so an
        // unqualified CompositeDisposable binding won't match; the other three resolve by type,
        // and any missing binding makes get throw.
        return RfoAndroidServiceImpl(
            scope.get<RfoService>(),
            scope.get<OrderManager>(),
            scope.get<Preferences>(),
            scope.get<CompositeDisposable>(Names.applicationDisposable)
        )
    }
}
