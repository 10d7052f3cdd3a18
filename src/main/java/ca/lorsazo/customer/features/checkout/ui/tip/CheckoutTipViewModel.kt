/*
 * Defines the contract between the checkout tip screen and its view model. Consumers take button
 * clicks, clear taps and IME actions from the view. Observables send button labels, selection and
 * keyboard hiding back to it. The custom tip field uses Relays, which can both accept and emit
 * values, so its focus, text, hint and clear state can flow in either direction.
 */
package ca.lorsazo.customer.features.checkout.ui.tip

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.core_android.extras.ImeAction
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.Unit

abstract class CheckoutTipViewModel : AnalyticsViewModel() {
    abstract val tip1ButtonClicked: Consumer<Unit>
    abstract val tip2ButtonClicked: Consumer<Unit>
    abstract val tip3ButtonClicked: Consumer<Unit>

    abstract val tip1ButtonText: Observable<String>
    abstract val tip2ButtonText: Observable<String>
    abstract val tip3ButtonText: Observable<String>

    abstract val tip1ButtonIsSelected: Observable<Boolean>
    abstract val tip2ButtonIsSelected: Observable<Boolean>
    abstract val tip3ButtonIsSelected: Observable<Boolean>

    abstract val hideKeyboard: Observable<Unit>

    abstract val customTipFocus: Relay<Boolean>
    /**
     * Nullable, unlike the other relays, so subscribers must handle a null text value.
     */
    abstract val customTipText: Relay<String?>
    abstract val customTipHintText: Relay<String>
    abstract val customTipWithFilter: Relay<Boolean>
    abstract val customTipHintAttr: Relay<Int>
    abstract val customTipKeyListener: Relay<String>
    abstract val customTipClearVisible: Relay<Boolean>

    abstract val customTipClearClicked: Consumer<Unit>
    abstract val imeActionPressed: Consumer<ImeAction>
}
