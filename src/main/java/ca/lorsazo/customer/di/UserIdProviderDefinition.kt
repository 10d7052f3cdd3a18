/*
 * Binds UserIdProvider to a SharedPreferencesUserIdProvider built with no arguments, so it takes
 * nothing from the scope or from the lookup parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.network.interceptors.userId.UserIdProvider
import ca.lorsazo.customer.services.preferences.SharedPreferencesUserIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UserIdProviderDefinition: Scope.(ParametersHolder) -> UserIdProvider
        = { SharedPreferencesUserIdProvider() }
