/*
 * Each call of this lambda creates a new InMemoryStoreImpl; it reads nothing from the scope or the
 * parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.core_android.caching.InMemoryStore
import ca.lorsazo.customer.core_android.caching.InMemoryStoreImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val InMemoryStoreDefinition: (Scope, ParametersHolder) -> InMemoryStore = { _: Scope, _: ParametersHolder ->
    InMemoryStoreImpl()
}
