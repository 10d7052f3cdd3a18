/*
 * Builds a ContactlessAlcoholInstructionsViewImpl for Koin by combining an
 * AlcoholInstructionsParams, passed as the first definition parameter, with Authentication,
 * Resources and the scheduler named Names.androidMain from the resolving scope.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.view.AlcoholInstructionsParams
import ca.lorsazo.customer.view.ContactlessAlcoholInstructionsViewImpl
import io.reactivex.Scheduler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ContactlessAlcoholInstructionsViewModelFactory : (Scope, DefinitionParameters) -> ContactlessAlcoholInstructionsViewImpl {
    /**
     * The caller must pass the AlcoholInstructionsParams when requesting this instance, and no
     * activity-scope lookup is made.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactlessAlcoholInstructionsViewImpl =
        ContactlessAlcoholInstructionsViewImpl(
            parameters.component1<AlcoholInstructionsParams>(),
            scope.get<Authentication>(),
            scope.get<Resources>(),
            scope.get<Scheduler>(Names.androidMain)
        )
}
