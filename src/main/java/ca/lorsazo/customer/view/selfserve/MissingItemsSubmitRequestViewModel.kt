/*
 * Contract for the submit-request screen: the order and button clicks enter as Consumers, while
 * priced list rows, progress, request items and navigation leave as Observables.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.services.MissingItemsRequestItem
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem
import ca.lorsazo.customer.view.ScreenViewModel

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

abstract class MissingItemsSubmitRequestViewModel : ScreenViewModel(Screen.MISSING_ITEMS_SUBMIT_REQUEST) {
    abstract val navigateTo: Observable<MissingItemsSubmitRequestNavigation>

    abstract val pricedPreviewListViewItems: Observable<List<RequestSubmissionListItem>>
    abstract val showProgressBar: Observable<Boolean>
    /**
     * A Set, so equal request items appear only once.
     */
    abstract val requestItems: Observable<Set<MissingItemsRequestItem>>

    /**
     * A Relay is both Consumer and Observable, so this single property takes typed text from the
     * view and lets the implementation read it back.
     */
    abstract val extraMessageText: Relay<String>
    /**
     * Supplies the order the request is about; the order number in the SomethingWentWrong and
     * ChatWithSupport navigation outcomes identifies an order too.
     */
    abstract val order: Consumer<MissingItemsOrder>
    abstract val chatWithSupportButtonClicked: Consumer<Unit>
    abstract val submitButtonClicked: Consumer<Unit>
    abstract val addAnotherMissingItemClicked: Consumer<Unit>
}
