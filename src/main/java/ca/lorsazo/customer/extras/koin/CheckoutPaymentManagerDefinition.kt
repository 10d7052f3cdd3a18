/*
 * Builds a CheckoutPaymentManagerImpl from six dependencies resolved out of the Koin scope,
 * ignoring the definition parameters. The IO scheduler and the disposable container are fetched by
 * qualifier.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.CheckoutPaymentManagerImpl
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutPaymentManagerDefinition : (Scope, DefinitionParameters) -> CheckoutPaymentManagerImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CheckoutPaymentManagerImpl {
        // The CompositeDisposable is resolved under the applicationDisposable qualifier, not by
        // type alone.
        val disposables: CompositeDisposable = scope.get(qualifier = Names.applicationDisposable)
        val orderManager: OrderManager = scope.get()
        val formatter: Formatter = scope.get()
        val authentication: Authentication = scope.get()
        val network: LegacyNetwork = scope.get()
        val io: Scheduler = scope.get(qualifier = Names.IO)

        // Formatter comes before authentication here, unlike the checkout details definition, so
        // each constructor call must keep its own order.
        return CheckoutPaymentManagerImpl(
            disposables,
            orderManager,
            formatter,
            authentication,
            network,
            io,
        )
    }
}
