/*
 * Koin definition for MissingItemsReviewRequestViewModelImpl, which needs two caller-supplied
 * values plus five services. MissingItemsRequest comes from the scope found by activityScopeId,
 * and the rest come from the current scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.view.selfserve.MissingItemsReviewRequestViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MissingItemsReviewRequestDefinition : (Scope, DefinitionParameters) -> MissingItemsReviewRequestViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MissingItemsReviewRequestViewModelImpl {
    // Values are matched by position: first a MissingItemsOrder, then an OrderIssueType. For
    // example, parameters given as (issueType, order) fail the first cast at run time, as does
    // passing only one value.
    val (
      missingItemsOrder: MissingItemsOrder,
      issueType: OrderIssueType
    ) = parameters

    return MissingItemsReviewRequestViewModelImpl(
      gatewayNetwork = scope.get<GatewayNetwork>(),
      missingItemsRequest = scope.getScope(activityScopeId).get<MissingItemsRequest>(),
      formatter = scope.get<Formatter>(),
      mainThreadScheduler = scope.get<Scheduler>(Names.androidMain),
      missingItemsOrder = missingItemsOrder,
      issueType = issueType,
      resources = scope.get<Resources>()
    )
  }
}
