/*
 * Koin definition that creates nothing itself: it returns whatever SocialProvidersImpl the scope
 * already resolves, letting another binding point at that definition.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.SocialProvidersImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SocialProvidersLookup : Function2<Scope, DefinitionParameters, SocialProvidersImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SocialProvidersImpl {
        return scope.get()
    }
}
