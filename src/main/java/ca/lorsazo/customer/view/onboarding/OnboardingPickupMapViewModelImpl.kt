/*
 * Wires the onboarding pickup map screen's inputs to its effects: a done click becomes a GoBack
 * navigation delivered on the injected scheduler, and a dialog dismissal saves a displayed flag in
 * preferences.
 */
package ca.lorsazo.customer.view.onboarding

import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class OnboardingPickupMapViewModelImpl(
    val preferences: Preferences,
    val scheduler: Scheduler
) : OnboardingPickupMapViewModel() {

    /// Inputs

    private val dialogDismissedRelay = PublishRelay.create<Unit>()
    /**
     * Typed only as a Consumer, so the view can push events into the relay but cannot observe
     * them.
     */
    override val dialogDismissed: Consumer<Unit> = dialogDismissedRelay

    private val doneButtonClickedRelay = PublishRelay.create<Unit>()
    override val doneButtonClicked: Consumer<Unit> = doneButtonClickedRelay

    ///---------------------------------------------------------------------
    /// - Private
    ///---------------------------------------------------------------------
    private val navigateToRelay = PublishRelay.create<OnboardingPickupMapViewModelNavigation>()

    ///---------------------------------------------------------------------
    /// - Impl
    ///---------------------------------------------------------------------

    override val navigateTo: Observable<OnboardingPickupMapViewModelNavigation> = navigateToRelay
        .observeOn(scheduler)

    init {

        // To Navigation
        disposables += doneButtonClickedRelay
            .map { OnboardingPickupMapViewModelNavigation.GoBack }
            .subscribe(navigateToRelay)

        // flatMapSingle starts a save for every dismissal, so repeated dismissals each call the
        // preference save again, and the results are discarded.
        disposables += dialogDismissedRelay
            .flatMapSingle { preferences.saveOnboardingPickupMapDisplayed() }
            .subscribe()

        // Passes this same dismissal relay to trigger with PickupOnboardingClicked, so one
        // dismissal feeds both the save above and this call.
        trigger(dialogDismissedRelay, GoogleTagManager.Engagement.PickupOnboardingClicked)

    }
}
