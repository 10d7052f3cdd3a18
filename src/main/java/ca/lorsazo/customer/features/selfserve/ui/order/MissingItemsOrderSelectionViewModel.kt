/*
 * Declares the reactive contract for the missing-items order selection screen. The view pushes
 * user actions into the three Consumer inputs and renders state and one-off events from the
 * Observable outputs. The logic that connects inputs to outputs lives in implementations.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderViewStub
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MissingItemsOrderSelectionViewModel : ScreenViewModel(Screen.MISSING_ITEMS_ORDER_SELECTION) {

    abstract val isLoading: Observable<Boolean>
    abstract val entries: Observable<List<MissingItemsOrderViewStub>>
    abstract val navigateTo: Observable<MissingItemsOrderSelectionNavigation>
    /**
     * Each dialog stream carries the MissingItemsOrder that the dialog is about.
     */
    abstract val showClearRequestConfirmation: Observable<MissingItemsOrder>
    abstract val showOrderIssuesDialog: Observable<MissingItemsOrder>
    abstract val showAdjustmentDialog: Observable<MissingItemsOrder>
    abstract val getMissingItemsOrdersError: Observable<Unit>
    /**
     * These are two separate streams, and this contract does not tie one to being the inverse of
     * the other.
     */
    abstract val hasOrders: Observable<Boolean>
    abstract val hasNoOrders: Observable<Boolean>

    /**
     * Consumers let the view send events in without being able to observe the streams behind them.
     */
    abstract val triggerNetworkCall: Consumer<Unit>
    abstract val orderSelected: Consumer<MissingItemsOrder>
    abstract val clearCurrentRequest: Consumer<Unit>
}
