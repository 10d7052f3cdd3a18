/*
 * Contract for the gift-card screen, bound to Screen.GIFT_CARDS. The view pushes claim code text,
 * keyboard actions and button clicks into the Consumers. It renders the Observables: the claim
 * code text and its error, redeem progress and enabled state, success message, dialogs, keyboard
 * hiding, browser opening and navigation.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class GiftCardsViewModel : ScreenViewModel(Screen.GIFT_CARDS) {
    abstract val claimCodeText: Observable<String>
    abstract val claimCodeTextChanged: Consumer<String>
    /**
     * Option rather than a nullable String, so the error state is carried explicitly.
     */
    abstract val claimCodeError: Observable<Option<String>>
    abstract val redeemButtonProgressVisible: Observable<Boolean>
    abstract val redeemButtonEnabled: Observable<Boolean>
    abstract val imeActionPressed: Consumer<ImeAction>
    abstract val redeemButtonClicked: Consumer<Unit>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val showInvalidGiftCardDialog: Observable<String>
    abstract val navigateTo: Observable<GiftCardsViewNavigation>
    abstract val successMessageText: Observable<String>
    abstract val successMessageVisible: Observable<Boolean>
    abstract val hideKeyboard: Observable<Unit>
    abstract val buyNowButtonClicked: Consumer<Unit>
    /**
     * Emits a String for the view to open in a browser.
     */
    abstract val openBrowser: Observable<String>
}
