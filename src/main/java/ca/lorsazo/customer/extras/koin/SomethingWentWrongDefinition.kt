/*
 * Builds a SomethingWentWrongViewModelImpl only from the two values the caller supplies. Nothing
 * is resolved from the scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.view.SomethingWentWrongViewModelImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SomethingWentWrongDefinition : (Scope, DefinitionParameters) -> SomethingWentWrongViewModelImpl {
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SomethingWentWrongViewModelImpl {
    // Parameters are read by position, so callers must pass the Int status code first and the
    // OrderIssueType second. Any other order fails a cast at run time.
    val (
      statusCode: Int,
      issueType: OrderIssueType
    ) = parameters
    return SomethingWentWrongViewModelImpl(
      statusCode = statusCode,
      issueType = issueType
    )
  }
}
