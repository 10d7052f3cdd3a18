/*
 * Declares the contract a credit card view model must meet: streams for hiding the keyboard and
 * for an optional new card, a card UI model, and a relay holding the save-card checkbox state.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.creditcard.api.model.INewCreditCardUIModel
import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

abstract class CreditCardViewModel : DisposableViewModel() {
    abstract val hideKeyboard: Observable<Unit>
    abstract val newCreditCard: Observable<Option<CreditCardTemp>>
    abstract val uiModel: INewCreditCardUIModel
    abstract val saveCreditCardChecked: Relay<Boolean>
}
