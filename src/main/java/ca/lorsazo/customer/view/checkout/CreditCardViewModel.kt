/*
 * Defines the contract for a card-entry form view model. Consumer members receive text, focus and
 * click events from the view. Relay members both accept and emit values, such as the expiry text
 * and the save checkbox. Observable members publish dropdown lists, field errors, the card icon,
 * keyboard hiding and the assembled card.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.view.DisposableViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CreditCardViewModel : DisposableViewModel() {
    abstract val expMonthDropdownList: Observable<List<String>>
    abstract val expYearDropdownList: Observable<List<String>>

    /**
     * Option lets this stream signal that there is no complete card without emitting null.
     */
    abstract val newCreditCard: Observable<Option<CreditCardTemp>>
    abstract val expMonthText: Relay<String>
    abstract val expYearText: Relay<String>
    abstract val cvvState: Consumer<Either<String, String>>

    abstract val saveCreditCardChecked: Relay<Boolean>

    abstract val cardNumberText: Observable<String>
    abstract val cardNumberTextChanged: Consumer<String>
    abstract val cardNumberIcon: Observable<Int>
    abstract val cardNumberClearVisible: Observable<Boolean>
    abstract val cardNumberClearClicked: Consumer<Unit>
    abstract val cardNumberError: Observable<Option<String>>
    abstract val expMonthError: Observable<Option<String>>
    abstract val expYearError: Observable<Option<String>>
    abstract val expMonthFocus: Consumer<Boolean>
    abstract val expYearFocus: Consumer<Boolean>
    abstract val hideKeyboard: Observable<Unit>
}
