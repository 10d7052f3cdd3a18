/*
 * Declares the inputs and outputs of the missing-items order details screen as abstract Rx members
 * and leaves their wiring to subclasses. Consumer members take events from the view, such as the
 * order to show, fetch triggers and report clicks. Observable members send text, loading and error
 * state, list elements and navigation events back to the view. The ScreenViewModel constructor
 * fixes the screen as MISSING_ITEMS_ORDER_DETAILS.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.MissingItemsOrderItem
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderDetailsListElement
import ca.lorsazo.customer.view.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MissingItemsOrderDetailsViewModel : ScreenViewModel(Screen.MISSING_ITEMS_ORDER_DETAILS) {
    abstract val triggerOrderFetch: Consumer<Unit>
    abstract val orderNumber: Observable<String>
    abstract val completionTime: Observable<String>
    abstract val order: Consumer<MissingItemsOrder>
    abstract val isLoading: Observable<Boolean>
    abstract val restaurantName: Observable<String>
    abstract val orderTotal: Observable<String>
    abstract val reportItem: Consumer<MissingItemsOrderItem>
    abstract val reportWholeOrder: Consumer<Unit>
    abstract val orderItems: Observable<List<MissingItemsOrderDetailsListElement>>
    abstract val updateRequestInfo: Consumer<Unit>
    abstract val navigateTo: Observable<MissingItemsOrderDetailsNavigation>
    abstract val showViewRequestBottomSheet: Observable<Boolean>
    abstract val reviewRequest: Consumer<Unit>
    abstract val errorFetchingOrderDetails: Observable<NetworkError>
    abstract val requestItemsQuantity: Observable<String>
    abstract val disclaimer: Observable<String>
    abstract val showDisclaimer: Observable<Boolean>
}
