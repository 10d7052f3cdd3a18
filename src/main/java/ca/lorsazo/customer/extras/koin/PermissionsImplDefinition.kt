package ca.lorsazo.customer.extras.koin

import androidx.fragment.app.FragmentActivity

import ca.lorsazo.customer.services.PermissionsImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs a FragmentActivity from the scope; this definition ignores its parameters.
 */
internal object PermissionsImplDefinition : Function2<Scope, DefinitionParameters, PermissionsImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PermissionsImpl {
        return PermissionsImpl(scope.get<FragmentActivity>())
    }
}
