package ca.lorsazo.customer.extras.koin

import androidx.fragment.app.FragmentActivity

import ca.lorsazo.customer.services.LocationsImpl
import ca.lorsazo.customer.services.Permissions
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.network.LegacyNetwork

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.threeten.bp.Clock

/**
 * Koin definition; all six dependencies come from the scope and parameters are ignored.
 */
internal object LocationsImplDefinition : Function2<Scope, DefinitionParameters, LocationsImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LocationsImpl {
        // Names.IO picks the qualified Scheduler; without it the unqualified Scheduler binding
        // would be resolved instead.
        return LocationsImpl(
            scope.get<FragmentActivity>(),
            scope.get<Permissions>(),
            scope.get<LegacyNetwork>(),
            scope.get<Clock>(),
            scope.get<Preferences>(),
            scope.get<Scheduler>(Names.IO)
        )
    }
}
