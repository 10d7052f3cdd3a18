/*
 * Exposes UserSession to Koin as IUserSession; its one constructor dependency is resolved by type
 * from the scope that runs this lambda.
 */
package ca.lorsazo.customer.di

import ca.lorsazo.customer.features.authentication.data.user.UserSession
import ca.lorsazo.customer.features.registration.modules.IUserSession
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val UserSessionDefinition: Scope.(ParametersHolder) -> IUserSession
        = { UserSession(get()) }
