/*
 * Koin definition that serves requests for the ActivityProvider interface by returning the
 * ActivityProviderImpl binding from the same scope, ignoring any parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.core_android.service.ActivityProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ActivityProviderDefinition: (Scope, ParametersHolder) -> ActivityProvider = { s: Scope, _: ParametersHolder ->
    s.get<ActivityProviderImpl>()
}
