/*
 * Turns each got-it click into FinishSubmission; two PublishRelays back the public Consumer and
 * Observable, and the init chain joins them.
 */
package ca.lorsazo.customer.view.selfserve

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import kotlin.Unit

class MissingItemsRequestSentViewModelImpl: MissingItemsRequestSentViewModel() {
    private val gotItButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * A PublishRelay replays nothing, so a FinishSubmission emitted while no view observes
     * navigateTo is lost.
     */
    private val navigateToRelay: PublishRelay<MissingItemsRequestSentNavigation> = PublishRelay.create()

    override val gotItButtonClicked: Consumer<Unit> get() = gotItButtonClickedRelay
    override val navigateTo: Observable<MissingItemsRequestSentNavigation> get() = navigateToRelay

    init {
        // Kept in disposables from ScreenViewModel so the chain can be disposed with the view
        // model, since relays never complete on their own.
        disposables += gotItButtonClickedRelay
                .map { MissingItemsRequestSentNavigation.FinishSubmission }
                .subscribe(navigateToRelay)
    }
}
