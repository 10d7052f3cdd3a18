/*
 * Koin definition for MissingItemsOrderDetailsViewModelImpl that joins a caller-supplied
 * OrderIssueType with services from the scope. MissingItemsRequest is taken from the scope found
 * by activityScopeId, while the other services come from the current scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderDetailsViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MissingItemsOrderDetailsDefinition : (Scope, DefinitionParameters) -> MissingItemsOrderDetailsViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MissingItemsOrderDetailsViewModelImpl {
    // Destructuring reads the first parameter by position and casts it. Callers must therefore
    // pass the OrderIssueType first, and a missing or wrongly typed value fails when the view
    // model is created.
    val (
      issueType: OrderIssueType
    ) = parameters

    return MissingItemsOrderDetailsViewModelImpl(
      gatewayNetwork = scope.get<GatewayNetwork>(),
      formatter = scope.get<Formatter>(),
      missingItemsRequest = scope.getScope(activityScopeId).get<MissingItemsRequest>(),
      mainThreadScheduler = scope.get<Scheduler>(Names.androidMain),
      issueType = issueType,
      resources = scope.get<Resources>()
    )
  }
}
