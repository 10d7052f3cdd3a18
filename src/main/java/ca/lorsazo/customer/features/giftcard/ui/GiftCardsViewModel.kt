/*
 * Declares the gift card screen's view model contract. State and one-off events go out as
 * Observables that the view subscribes to, and user input comes in through Consumers that the view
 * feeds. Concrete subclasses supply the logic and pass Screen.GIFT_CARDS to ScreenViewModel.
 */
package ca.lorsazo.customer.features.giftcard.ui

import arrow.core.Option

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel

import ca.lorsazo.customer.core_android.extras.ImeAction
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * ViewModel for the gift card page
 */
abstract class GiftCardsViewModel : ScreenViewModel(Screen.GIFT_CARDS) {
    abstract val navigateTo: Observable<GiftCardsViewNavigation>

    //region Text
    abstract val claimCodeText: Observable<String>
    /**
     * None means the claim code field shows no error, and Some carries the message to display.
     */
    abstract val claimCodeError: Observable<Option<String>>
    //endregion

    //region Button
    abstract val redeemButtonEnabled: Observable<Boolean>
    abstract val redeemButtonProgressVisible: Observable<Boolean>
    //endregion

    //region View State
    abstract val successMessageVisible: Observable<Boolean>
    abstract val successMessageText: Observable<String>
    //endregion

    //region Dialog
    abstract val showInvalidGiftCardDialog: Observable<String>
    abstract val showConnectionErrorDialog: Observable<Unit>
    //endregion

    abstract val hideKeyboard: Observable<Unit>

    /**
     * Emits the address string the view should open in a browser.
     */
    abstract val openBrowser: Observable<String>

    //region Actions
    abstract val claimCodeTextChanged: Consumer<String>
    /**
     * These Unit-typed consumers carry no data, since only the click itself matters.
     */
    abstract val buyNowButtonClicked: Consumer<Unit>
    abstract val redeemButtonClicked: Consumer<Unit>
    abstract val imeActionPressed: Consumer<ImeAction>
    //endregion
}
