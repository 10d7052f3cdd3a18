/*
 * Koin definition that constructs a new GooglePayImpl bound to the FragmentActivity resolved from
 * the scope, so it needs a scope holding an activity.
 */
package ca.lorsazo.customer.extras.koin

import androidx.fragment.app.FragmentActivity

import ca.lorsazo.customer.services.GooglePayImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GooglePayDefinition : Function2<Scope, DefinitionParameters, GooglePayImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GooglePayImpl {
        return GooglePayImpl(scope.get<FragmentActivity>())
    }
}
