/*
 * Defines the contract for the pickup-map onboarding screen: two Unit consumers take done-button
 * and dialog-dismiss events, and one observable emits navigation commands.
 */
package ca.lorsazo.customer.view.onboarding

import ca.lorsazo.customer.view.AnalyticsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class OnboardingPickupMapViewModel : AnalyticsViewModel() {

    abstract val doneButtonClicked: Consumer<Unit>
    abstract val dialogDismissed: Consumer<Unit>

    abstract val navigateTo: Observable<OnboardingPickupMapViewModelNavigation>
}
