/*
 * Declares the contract for the order selection screen: view inputs enter through the Consumer
 * properties, and list rows, loading and error state, dialogs and navigation leave through
 * Observable streams, all tagged with the MISSING_ITEMS_ORDER_SELECTION screen for
 * ScreenViewModel.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.adapters.MissingItemsOrderViewStub
import ca.lorsazo.customer.view.ScreenViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

abstract class MissingItemsOrderSelectionViewModel : ScreenViewModel(Screen.MISSING_ITEMS_ORDER_SELECTION) {
    /**
     * Rows for the list adapter, given as MissingItemsOrderViewStub items rather than raw orders.
     */
    abstract val entries: Observable<List<MissingItemsOrderViewStub>>
    abstract val hasOrders: Observable<Boolean>
    abstract val hasNoOrders: Observable<Boolean>
    abstract val navigateTo: Observable<MissingItemsOrderSelectionNavigation>

    abstract val orderSelected: Consumer<MissingItemsOrder>

    abstract val isLoading: Observable<Boolean>
    abstract val getMissingItemsOrdersError: Observable<Unit>
    /**
     * A Unit emission asks for the orders to be fetched; a failure is reported as a bare Unit on
     * getMissingItemsOrdersError.
     */
    abstract val triggerNetworkCall: Consumer<Unit>

    /**
     * Each dialog stream carries the MissingItemsOrder it concerns, so the view knows which order
     * the dialog is about.
     */
    abstract val showAlcoholOrderDialog: Observable<MissingItemsOrder>
    abstract val showAdjustmentDialog: Observable<MissingItemsOrder>
    abstract val showClearRequestConfirmation: Observable<MissingItemsOrder>
    abstract val showOrderIssuesDialog: Observable<MissingItemsOrder>

    abstract val clearCurrentRequest: Consumer<Unit>
}
