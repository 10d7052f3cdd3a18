/*
 * Declares the contract for the saved-credit-cards screen. Consumers take card events from the
 * view, and Observables emit the list rows, dialog requests, progress state and navigation back to
 * it.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.services.analytics.Screen
import ca.lorsazo.customer.ui.adapters.CreditCardsListElem

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SavedCreditCardsViewModel : ScreenViewModel(Screen.SAVED_CREDIT_CARDS) {
    abstract val creditCards: Observable<List<CreditCardsListElem>>
    /**
     * A click only asks for confirmation through showDeleteCardDialog, while deleteCreditCard
     * starts the actual delete.
     */
    abstract val deleteCreditCardClicked: Consumer<CreditCard>
    abstract val showDeleteCardDialog: Observable<CreditCard>
    abstract val showDeleteCardErrorDialog: Observable<NetworkError>
    abstract val deleteCreditCard: Consumer<CreditCard>
    abstract val progress: Observable<Boolean>
    abstract val navigateTo: Observable<SavedCreditCardsNavigation>
}
