/*
 * Binds CoroutineContexts to a newly constructed DefaultCoroutineContexts; neither the scope nor
 * the parameters are used, so it needs no other bindings.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.kotlin.coroutines.CoroutineContexts
import ca.lorsazo.customer.kotlin.coroutines.DefaultCoroutineContexts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val CoroutineContextsDefinition: (Scope, ParametersHolder) -> CoroutineContexts = { _: Scope, _: ParametersHolder ->
    DefaultCoroutineContexts()
}
