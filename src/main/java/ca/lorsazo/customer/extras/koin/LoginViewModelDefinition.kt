/*
 * Builds the login view model from one caller flag plus resources, authentication and the
 * androidMain scheduler taken from the Koin scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.LoginViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : ((Scope, DefinitionParameters) -> LoginViewModelImpl) {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginViewModelImpl {
        // The only parameter is a Boolean read by position, so callers must supply it when
        // requesting this definition.
        val (shouldRequest: Boolean) = parameters
        val resources = scope.get<Resources>()
        val auth = scope.get<Authentication>()
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        return LoginViewModelImpl(resources, auth, scheduler, shouldRequest)
    }
}
