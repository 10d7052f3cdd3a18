/*
 * Koin definition for MissingItemsOrderOptionSelectionViewModelImpl. It takes an OrderIssueType
 * from the parameters, gets MissingItemsRequest from the scope found by activityScopeId, and
 * resolves Resources and the Names.androidMain Scheduler from the current scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderOptionSelectionViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MissingItemsOrderOptionSelectionDefinition : (Scope, DefinitionParameters) -> MissingItemsOrderOptionSelectionViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MissingItemsOrderOptionSelectionViewModelImpl {
    // The single expected parameter is read by position. Creation fails at run time if none is
    // given or the first one is not an OrderIssueType.
    val (
      issueType: OrderIssueType
    ) = parameters

    return MissingItemsOrderOptionSelectionViewModelImpl(
      resources = scope.get<Resources>(),
      missingItemsRequest = scope.getScope(activityScopeId).get<MissingItemsRequest>(),
      mainThreadScheduler = scope.get<Scheduler>(Names.androidMain),
      issueType = issueType
    )
  }
}
