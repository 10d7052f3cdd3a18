/*
 * Contract for the review-request screen: clicks, clearing, preview fetches and item removals go
 * in as Consumers, while the list, progress state, clear-all modal and navigation come out as
 * Observables.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.services.MissingItemsRequestItem
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.adapters.RequestReviewListElement
import ca.lorsazo.customer.view.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Pair
import kotlin.Unit

abstract class MissingItemsReviewRequestViewModel : ScreenViewModel(Screen.MISSING_ITEMS_REVIEW_REQUEST) {
    abstract val navigateTo: Observable<MissingItemsReviewRequestNavigation>
    abstract val requestedItems: Observable<List<RequestReviewListElement>>
    abstract val showProgressBar: Observable<Boolean>
    abstract val showClearAllItemsModal: Observable<Unit>

    abstract val addMoreItemsClicked: Consumer<Unit>
    /**
     * The click and the clearing itself are separate inputs, with showClearAllItemsModal as a
     * stream between them.
     */
    abstract val clearAllButtonClicked: Consumer<Unit>
    abstract val continueButtonClicked: Consumer<Unit>
    abstract val clearRequest: Consumer<Unit>
    abstract val triggerPreviewFetch: Consumer<Unit>
    /**
     * Each removal is one emission pairing a String with the MissingItemsRequestItem, so both
     * values arrive together.
     */
    abstract val removeFromRequest: Consumer<Pair<String, MissingItemsRequestItem>>
}
