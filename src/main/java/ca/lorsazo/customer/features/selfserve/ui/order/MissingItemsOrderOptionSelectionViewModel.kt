/*
 * Declares the view model contract for the missing-item option screen as reactive streams.
 * Consumer and Relay members take user input, and Observable members expose state to the bound
 * layout. The fragment builds an implementation with the issue type as a parameter, sends the
 * order item into item, shows options in its list and reacts to navigateTo.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemViewStub

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MissingItemsOrderOptionSelectionViewModel : ScreenViewModel(Screen.MISSING_ITEMS_ORDER_OPTION_SELECTION) {
    abstract val name: Observable<String>
    abstract val buttonText: Observable<String>
    abstract val addToRequestButtonClicked: Consumer<Unit>
    abstract val isReportingWholeItem: Observable<Boolean>
    abstract val isReportingItemOption: Observable<Boolean>

    /**
     * Unlike the other inputs, additional info is a Relay, so the same member both accepts the
     * typed text and emits it back.
     */
    abstract val additionalInfo: Relay<String>
    abstract val additionalInfoVisibility: Observable<Boolean>

    abstract val showQuantityText: Observable<Boolean>
    abstract val quantityText: Observable<String>
    abstract val quantity: Observable<Int>
    abstract val enableBottomButton: Observable<Boolean>

    abstract val dropDownSelection: Observable<Int>
    abstract val item: Consumer<MissingItemsOrderItem>
    abstract val navigateTo: Observable<MissingItemsOptionSelectionNavigation>
    abstract val hasOptions: Observable<Boolean>
    abstract val options: Observable<List<MissingItemViewStub>>

    abstract val reportWholeItemClick: Consumer<Unit>
    abstract val reportItemOptionsClick: Consumer<Unit>
    /**
     * The drop-down click carries an Int, the same type that dropDownSelection emits.
     */
    abstract val dropDownClicked: Consumer<Int>
    abstract val missingItemOptionClick: Consumer<MissingItemViewStub.SelectableMissingItemOption>
}
