/*
 * Koin definition for MissingItemsOrderSelectionViewModelImpl. It combines the caller's
 * OrderIssueType with network, preferences and formatting services resolved from the current
 * scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderSelectionViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MissingItemsOrderSelectionDefinition : (Scope, DefinitionParameters) -> MissingItemsOrderSelectionViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MissingItemsOrderSelectionViewModelImpl {
    // The first definition parameter must be the OrderIssueType, since destructuring casts by
    // position rather than matching by type.
    val (
      issueType: OrderIssueType
    ) = parameters

    return MissingItemsOrderSelectionViewModelImpl(
      gatewayNetwork = scope.get<GatewayNetwork>(),
      preferences = scope.get<Preferences>(),
      formatter = scope.get<Formatter>(),
      missingItemsRequest = scope.getScope(activityScopeId).get<MissingItemsRequest>(),
      mainThreadScheduler = scope.get<Scheduler>(Names.androidMain),
      issueType = issueType
    )
  }
}
