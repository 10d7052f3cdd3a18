/*
 * Exposes UserSharedPreferences to Koin as IUserSharedPreferences, built with one constructor
 * dependency that is resolved by type from the scope that runs this lambda.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.authentication.data.user.IUserSharedPreferences
import ca.lorsazo.customer.features.authentication.data.user.UserSharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UserSharedPreferencesDefinition: Scope.(ParametersHolder) -> IUserSharedPreferences
        = { UserSharedPreferences(get()) }
