/*
 * Creates a Listener with its no-argument constructor and ignores any lookup parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.services.preferences.Listener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ListenerDefinition:
        Scope.(ParametersHolder) -> Listener
        = { Listener() }
