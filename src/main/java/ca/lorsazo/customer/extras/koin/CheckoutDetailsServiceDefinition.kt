/*
 * Builds a CheckoutDetailsServiceImpl by resolving its six collaborators from the Koin scope and
 * passing them to its constructor. The object is itself a function of scope and parameters, so it
 * can be registered directly as a definition. The definition parameters are ignored.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.CheckoutDetailsServiceImpl
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CheckoutDetailsServiceDefinition : (Scope, DefinitionParameters) -> CheckoutDetailsServiceImpl {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): CheckoutDetailsServiceImpl {
        // This lookup uses the applicationDisposable qualifier, so an unqualified
        // CompositeDisposable binding would not satisfy it.
        val disposables: CompositeDisposable = scope.get(qualifier = Names.applicationDisposable)
        val orderManager: OrderManager = scope.get()
        val authentication: Authentication = scope.get()
        val formatter: Formatter = scope.get()
        val checkoutPaymentManager: CheckoutPaymentManager = scope.get()
        val io: Scheduler = scope.get(qualifier = Names.IO)

        // Arguments are positional, so their order must match the constructor's parameter order.
        return CheckoutDetailsServiceImpl(
            disposables,
            orderManager,
            authentication,
            formatter,
            checkoutPaymentManager,
            io,
        )
    }
}
