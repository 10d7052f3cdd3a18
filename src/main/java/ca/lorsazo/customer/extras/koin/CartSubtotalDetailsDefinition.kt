/*
 * Builds a CartSubtotalDetailsViewModelImpl for Koin by resolving its four dependencies from the
 * given scope. The definition parameters are ignored, so callers need not pass any.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.view.CartSubtotalDetailsViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CartSubtotalDetailsDefinition : (Scope, DefinitionParameters) -> CartSubtotalDetailsViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): CartSubtotalDetailsViewModelImpl {
    // Only the Scheduler is looked up with a qualifier, Names.androidMain. Formatter, OrderManager
    // and Authentication are resolved by type alone.
    return CartSubtotalDetailsViewModelImpl(
      formatter = scope.get<Formatter>(),
      orderManager = scope.get<OrderManager>(),
      authentication = scope.get<Authentication>(),
      mainThreadScheduler = scope.get<Scheduler>(Names.androidMain)
    )
  }
}
