/*
 * Defines the contract the pickup map fragment binds to: Unit consumers take UI events in, and
 * navigateTo emits navigation events out.
 */
package ca.lorsazo.customer.features.onboarding.ui.pickup

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OnboardingPickupMapViewModel : AnalyticsViewModel() {

    abstract val dialogDismissed: Consumer<Unit>

    abstract val navigateTo: Observable<OnboardingPickupMapViewModelNavigation>

    abstract val doneButtonClicked: Consumer<Unit>
}
