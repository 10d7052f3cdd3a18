/*
 * Binds AuthProvider to a SharedPreferencesAuthProvider built with no arguments; it takes nothing
 * from the scope and ignores lookup parameters.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.network.interceptors.auth.AuthProvider
import ca.lorsazo.customer.services.preferences.SharedPreferencesAuthProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AuthProviderDefinition: Scope.(ParametersHolder) -> AuthProvider
        = { SharedPreferencesAuthProvider() }
