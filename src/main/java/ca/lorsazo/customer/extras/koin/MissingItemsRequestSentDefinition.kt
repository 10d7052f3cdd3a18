/*
 * Returns a new MissingItemsRequestSentViewModelImpl with no dependencies, ignoring both the scope
 * and any parameters passed.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.view.selfserve.MissingItemsRequestSentViewModelImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MissingItemsRequestSentDefinition : (Scope, DefinitionParameters) -> MissingItemsRequestSentViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): MissingItemsRequestSentViewModelImpl {
    return MissingItemsRequestSentViewModelImpl()
  }
}
