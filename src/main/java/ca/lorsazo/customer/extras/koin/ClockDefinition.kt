/*
 * Koin definition that hands out a Clock on the system's default time zone.
 */
package ca.lorsazo.customer.extras.koin

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.threeten.bp.Clock

internal object ClockDefinition : (Scope, DefinitionParameters) -> Clock {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Clock {
        // Definition parameters are ignored.
        return Clock.systemDefaultZone()
    }
}
