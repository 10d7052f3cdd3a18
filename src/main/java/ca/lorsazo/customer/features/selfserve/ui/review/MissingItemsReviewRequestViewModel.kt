/*
 * Declares the contract for the missing-items review screen's view model. The view subscribes to
 * Observable outputs for the request list, navigation, the progress bar and the clear-all prompt,
 * and pushes user actions into Consumer inputs.
 */
package ca.lorsazo.customer.features.selfserve.ui.review

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.order.ui.request.RequestReviewListElement
import io.reactivex.Observable
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequestItem
import io.reactivex.functions.Consumer

abstract class MissingItemsReviewRequestViewModel : ScreenViewModel(Screen.MISSING_ITEMS_REVIEW_REQUEST) {
    abstract val requestedItems: Observable<List<RequestReviewListElement>>

    abstract val navigateTo: Observable<MissingItemsReviewRequestNavigation>

    abstract val showProgressBar: Observable<Boolean>

    abstract val showClearAllItemsModal: Observable<Unit>

    abstract val triggerPreviewFetch: Consumer<Unit>

    /**
     * Each removal carries a String together with the item being taken out of the request.
     */
    abstract val removeFromRequest: Consumer<Pair<String, MissingItemsRequestItem>>

    abstract val clearAllButtonClicked: Consumer<Unit>

    abstract val clearRequest: Consumer<Unit>

    abstract val addMoreItemsClicked: Consumer<Unit>

    abstract val continueButtonClicked: Consumer<Unit>
}
