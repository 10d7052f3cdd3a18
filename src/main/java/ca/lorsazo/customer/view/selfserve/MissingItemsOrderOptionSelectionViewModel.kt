/*
 * Declares, as abstract Rx members, what the missing-items option selection screen exchanges with
 * its view for an order item. Consumers receive the item, option clicks and drop-down and button
 * clicks. Observables drive the name, quantity, option list, visibility flags and button text, and
 * navigation goes out as MissingItemsOptionSelectionNavigation. additionalInfo is a Relay rather
 * than a one-way type, so the view can both push its text and observe it.
 */
package ca.lorsazo.customer.view.selfserve

import ca.lorsazo.customer.model.MissingItemsOrderItem
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.adapters.MissingItemViewStub
import ca.lorsazo.customer.view.ScreenViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class MissingItemsOrderOptionSelectionViewModel : ScreenViewModel(Screen.MISSING_ITEMS_ORDER_OPTION_SELECTION) {
    abstract val item: Consumer<MissingItemsOrderItem>
    abstract val name: Observable<String>
    abstract val quantity: Observable<Int>
    abstract val quantityText: Observable<String>
    abstract val reportItemOptionsClick: Consumer<Unit>
    abstract val reportWholeItemClick: Consumer<Unit>
    abstract val options: Observable<List<MissingItemViewStub>>
    abstract val isReportingWholeItem: Observable<Boolean>
    abstract val isReportingItemOption: Observable<Boolean>
    abstract val navigateTo: Observable<MissingItemsOptionSelectionNavigation>
    abstract val missingItemOptionClick: Consumer<MissingItemViewStub.SelectableMissingItemOption>
    abstract val hasOptions: Observable<Boolean>
    abstract val additionalInfoVisibility: Observable<Boolean>
    abstract val additionalInfo: Relay<String>
    abstract val dropDownSelection: Observable<Int>
    abstract val dropDownClicked: Consumer<Int>
    abstract val addToRequestButtonClicked: Consumer<Unit>
    abstract val buttonText: Observable<String>
    abstract val showQuantityText: Observable<Boolean>
    abstract val enableBottomButton: Observable<Boolean>
}
