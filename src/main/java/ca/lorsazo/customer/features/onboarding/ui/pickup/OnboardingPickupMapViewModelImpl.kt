/*
 * Turns view inputs into navigation and a saved preference. A done-button tap becomes a GoBack
 * event on navigateTo, and each dialog dismissal records that the onboarding pickup map was shown.
 * The relays must exist before init wires them, and init keeps its subscriptions in disposables.
 */
package ca.lorsazo.customer.features.onboarding.ui.pickup

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.pickup.data.IPickupPreferences
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class OnboardingPickupMapViewModelImpl(
    val preferences: IPickupPreferences,
    val scheduler: Scheduler,
) : OnboardingPickupMapViewModel() {

    private val dialogDismissedRelay = PublishRelay.create<Unit>()
    private val doneButtonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<OnboardingPickupMapViewModelNavigation>()

    override val dialogDismissed: Consumer<Unit> = dialogDismissedRelay
    override val doneButtonClicked: Consumer<Unit> = doneButtonClickedRelay
    /**
     * observeOn moves delivery onto the injected scheduler; without it, subscribers would receive
     * events on whichever thread pushed into the relay.
     */
    override val navigateTo: Observable<OnboardingPickupMapViewModelNavigation> = navigateToRelay.observeOn(scheduler)

    init {
        disposables += doneButtonClickedRelay
            .map { OnboardingPickupMapViewModelNavigation.GoBack }
            .subscribe(navigateToRelay)

        // fromCallable defers the save until each dismissal, and it runs on the emitting thread
        // because no subscribeOn is applied.
        disposables += dialogDismissedRelay
            .flatMapSingle { Single.fromCallable { preferences.saveOnboardingPickupMapDisplayed() } }
            .subscribe()

        // Dismissals also raise the PickupOnboardingClicked engagement event through trigger.
        dialogDismissedRelay.trigger(GoogleTagManager.Engagement.PickupOnboardingClicked)
    }
}
