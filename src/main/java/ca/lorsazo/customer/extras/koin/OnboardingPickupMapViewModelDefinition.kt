/*
 * Builds the onboarding pickup map view model from preferences and the androidMain scheduler,
 * ignoring any caller parameters.
 */
package ca.lorsazo.customer.extras.koin

import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.view.onboarding.OnboardingPickupMapViewModelImpl

import io.reactivex.Scheduler

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnboardingPickupMapViewModelDefinition : ((Scope, DefinitionParameters) -> OnboardingPickupMapViewModelImpl) {
    override fun invoke(scope: Scope, it: DefinitionParameters): OnboardingPickupMapViewModelImpl {
        val preferences = scope.get<Preferences>()
        // The qualifier is required, because an unqualified Scheduler lookup would match a
        // different binding or none at all.
        val scheduler = scope.get<Scheduler>(Names.androidMain)
        return OnboardingPickupMapViewModelImpl(preferences, scheduler)
    }

}
