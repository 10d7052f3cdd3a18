/*
 * Supplies a Clock that reads system time in the default time zone.
 */
package ca.lorsazo.customer.di

import java.time.Clock
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ClockDefinition: Scope.(ParametersHolder) -> Clock
        = { Clock.systemDefaultZone() }
