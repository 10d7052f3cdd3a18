/*
 * Turns each got-it click into a FinishSubmission navigation event by forwarding one relay into
 * the other.
 */
package ca.lorsazo.customer.features.selfserve.ui.request

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

internal class MissingItemsRequestSentViewModelImpl : MissingItemsRequestSentViewModel() {

    private val gotItButtonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<MissingItemsRequestSentNavigation>()

    /**
     * Exposed only as a Consumer, so callers can push clicks but cannot observe them.
     */
    override val gotItButtonClicked: Consumer<Unit>
        get() = gotItButtonClickedRelay
    override val navigateTo: Observable<MissingItemsRequestSentNavigation>
        get() = navigateToRelay

    /**
     * PublishRelay keeps no last value, so only navigateTo subscribers present at the moment of a
     * click receive FinishSubmission.
     */
    init {
        disposables += gotItButtonClickedRelay
            .map { MissingItemsRequestSentNavigation.FinishSubmission }
            .subscribe(navigateToRelay)
    }
}
