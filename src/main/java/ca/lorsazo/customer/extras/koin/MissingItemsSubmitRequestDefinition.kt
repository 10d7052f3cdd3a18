/*
 * Koin definition for MissingItemsSubmitRequestViewModelImpl. It pairs a caller's
 * MissingItemsOrderPreview and OrderIssueType with services from the current scope and with the
 * MissingItemsRequest held in the scope found by activityScopeId.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreview
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.view.selfserve.MissingItemsSubmitRequestViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MissingItemsSubmitRequestDefinition : (Scope, DefinitionParameters) -> MissingItemsSubmitRequestViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MissingItemsSubmitRequestViewModelImpl {
    // Destructuring expects exactly this order: the preview at position zero and the issue type at
    // position one. Swapping them, or leaving one out, makes a cast fail at run time when the
    // definition is invoked.
    val (
      missingItemsPreview: MissingItemsOrderPreview,
      issueType: OrderIssueType
    ) = parameters

    return MissingItemsSubmitRequestViewModelImpl(
      gatewayNetwork = scope.get<GatewayNetwork>(),
      formatter = scope.get<Formatter>(),
      mainThreadScheduler = scope.get<Scheduler>(Names.androidMain),
      resources = scope.get<Resources>(),
      missingItemsRequest = scope.getScope(activityScopeId).get<MissingItemsRequest>(),
      missingItemsPreview = missingItemsPreview,
      issueType = issueType
    )
  }
}
