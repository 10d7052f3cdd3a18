/*
 * Abstract contract for the checkout tip screen, split into three preset tip buttons and one
 * custom tip field. Each preset button has matching selected, text and clicked members with the
 * same number. The custom field is exposed as Relays, which can both take values and be subscribed
 * to, so they can carry state either way. tipSelected carries the chosen CustomerTipOption, and
 * hideKeyboard emits when the keyboard should be dismissed.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.services.CustomerTipOption
import ca.lorsazo.customer.view.AnalyticsViewModel

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

abstract class CheckoutTipViewModel : AnalyticsViewModel() {
    abstract val tip1ButtonIsSelected: Observable<Boolean>
    abstract val tip2ButtonIsSelected: Observable<Boolean>
    abstract val tip3ButtonIsSelected: Observable<Boolean>
    abstract val tip1ButtonText: Observable<String>
    abstract val tip2ButtonText: Observable<String>
    abstract val tip3ButtonText: Observable<String>
    abstract val tip1ButtonClicked: Consumer<Unit>
    abstract val tip2ButtonClicked: Consumer<Unit>
    abstract val tip3ButtonClicked: Consumer<Unit>
    /**
     * Relay of Booleans for the custom tip field, kept under the name it has.
     */
    abstract val customTipWithFilter: Relay<Boolean>
    abstract val customTipFocus: Relay<Boolean>
    abstract val customTipHintText: Relay<String>
    abstract val customTipText: Relay<String>
    abstract val customTipHintColor: Relay<Int>
    abstract val customTipClearVisible: Relay<Boolean>
    abstract val customTipKeyListener: Relay<String>
    /**
     * Takes the keyboard action reported by the custom tip field.
     */
    abstract val imeActionPressed: Consumer<ImeAction>
    abstract val customTipClearClicked: Consumer<Unit>
    abstract val tipSelected: Relay<CustomerTipOption>
    abstract val hideKeyboard: Observable<Unit>
}
