/*
 * Koin definition that creates nothing itself: it returns whatever GooglePayImpl the scope already
 * resolves, letting another binding point at that definition.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.GooglePayImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GooglePayLookup : Function2<Scope, DefinitionParameters, GooglePayImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GooglePayImpl {
        return scope.get()
    }
}
