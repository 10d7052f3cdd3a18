package ca.lorsazo.customer.features.selfserve.ui.review

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.order.ui.request.RequestReviewListElement
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Inputs accept any value, so view and click events can be pushed in directly without mapping.
 */
abstract class MissingItemsReviewRequestViewModel : ScreenViewModel(Screen.MISSING_ITEMS_REVIEW_REQUEST) {
    abstract val requestedItems: Observable<List<RequestReviewListElement>>

    abstract val navigateTo: Observable<MissingItemsReviewRequestNavigation>

    abstract val showProgressBar: Observable<Boolean>

    /**
     * Unit emissions act only as signals to show the modal.
     */
    abstract val showClearAllItemsModal: Observable<Unit>

    abstract val triggerPreviewFetch: Consumer<in Any>

    abstract val removeFromRequest: Consumer<in Any>

    abstract val clearAllButtonClicked: Consumer<in Any>

    abstract val clearRequest: Consumer<in Any>

    abstract val addMoreItemsClicked: Consumer<Any>

    abstract val continueButtonClicked: Consumer<Any>
}
