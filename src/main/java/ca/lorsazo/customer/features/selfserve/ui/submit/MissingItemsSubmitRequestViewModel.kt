/*
 * Declares the submit screen's view model contract. The selected request items and priced preview
 * rows flow out to the view. The extra message is held in a relay the view can both read and
 * write, and button clicks and the order arrive through consumers.
 */
package ca.lorsazo.customer.features.selfserve.ui.submit

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequestItem
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MissingItemsSubmitRequestViewModel : ScreenViewModel(Screen.MISSING_ITEMS_SUBMIT_REQUEST) {

    abstract val requestItems: Observable<Set<MissingItemsRequestItem>>

    abstract val pricedPreviewListViewItems: Observable<List<RequestSubmissionListItem>>

    /**
     * Because it is a Relay, it is both an Observable and a Consumer.
     */
    abstract val extraMessageText: Relay<String>

    abstract val submitButtonClicked: Consumer<Unit>

    abstract val addAnotherMissingItemClicked: Consumer<Unit>

    abstract val order: Consumer<MissingItemsOrder>

    abstract val navigateTo: Observable<MissingItemsSubmitRequestNavigation>

    abstract val showProgressBar: Observable<Boolean>

    abstract val chatWithSupportButtonClicked: Consumer<Unit>
}
