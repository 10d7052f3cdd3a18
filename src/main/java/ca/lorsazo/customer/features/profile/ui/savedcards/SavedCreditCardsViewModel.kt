/*
 * Defines what the saved cards screen exchanges with its logic, without implementing any of it.
 * Outputs are Observables that the fragment or the layout reads. Inputs are Consumers that the
 * fragment or the adapter pushes values into. Clicking delete and confirming the deletion are
 * separate inputs, so a card is only deleted after the dialog is confirmed.
 */
package ca.lorsazo.customer.features.profile.ui.savedcards

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.payment.api.model.CreditCard
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SavedCreditCardsViewModel :
    ScreenViewModel(screen = Screen.SAVED_CREDIT_CARDS) {
    abstract val progress: Observable<Boolean>
    abstract val navigateTo: Observable<SavedCreditCardsNavigation>
    abstract val creditCards: Observable<List<CreditCardsListElem>>
    abstract val deleteCreditCardClicked: Consumer<CreditCard>
    abstract val showDeleteCardDialog: Observable<CreditCard>
    abstract val showDeleteCardErrorDialog: Observable<NetworkError>
    abstract val deleteCreditCard: Consumer<CreditCard>
}
