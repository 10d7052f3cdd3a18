/*
 * Builds a ForgotPasswordViewModelImpl for Koin from the Authentication service and the scheduler
 * named Names.androidMain in the resolving scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.view.ForgotPasswordViewModelImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ForgotPasswordViewModelFactory : (Scope, DefinitionParameters) -> ForgotPasswordViewModelImpl {
    /**
     * Definition parameters are ignored, so anything passed is dropped.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForgotPasswordViewModelImpl =
        ForgotPasswordViewModelImpl(
            scope.get<Authentication>(),
            scope.get<Scheduler>(Names.androidMain)
        )
}
