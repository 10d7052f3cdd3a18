/*
 * Koin definition that constructs a MissingItemsRequestImpl with no dependencies; it reads neither
 * the scope nor the parameters, so each call yields a new object.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.MissingItemsRequestImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MissingItemsRequestDefinition : Function2<Scope, DefinitionParameters, MissingItemsRequestImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MissingItemsRequestImpl {
        return MissingItemsRequestImpl()
    }
}
