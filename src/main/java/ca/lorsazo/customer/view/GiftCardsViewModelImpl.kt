/*
 * Drives a gift card redemption screen as a reactive view model. View events arrive through
 * publish relays exposed as consumers, and screen state lives in behavior relays exposed as
 * observables delivered on the injected scheduler. Typed claim codes are formatted, echoed back,
 * debounced and validated, and the validation result sets both the error text and whether the
 * redeem button is enabled. A redeem trigger takes the latest valid code and asks authentication
 * to redeem it. On success it shows a message and navigates back after a delay; on failure it maps
 * each error type to a dialog.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.None
import arrow.core.Option

import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.extras.extensions.flatMapRight
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.GiftCardsError
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.Segment
import ca.lorsazo.customer.services.Validator
import ca.lorsazo.customer.services.analytics.Braze
import ca.lorsazo.customer.services.analytics.Event

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.managers.BrazeManagerImpl

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

class GiftCardsViewModelImpl constructor(
    val formatter: Formatter,
    val validator: Validator,
    val preferences: Preferences,
    val authentication: Authentication,
    val resources: Resources,
    val braze: Braze,
    val scheduler: Scheduler
) : GiftCardsViewModel() {
    /**
     * Input relays hold no value, so an event sent while nothing is subscribed is dropped.
     */
    private val claimCodeTextChangedRelay = PublishRelay.create<String>()
    private val redeemButtonClickedRelay = PublishRelay.create<Unit>()
    private val buyNowButtonClickedRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()

    /**
     * State relays start from these defaults and replay their latest value, so a view that
     * subscribes late still gets the current text, error and button state.
     */
    private val claimCodeTextRelay = BehaviorRelay.createDefault("")
    private val claimCodeErrorRelay = BehaviorRelay.createDefault<Option<String>>(None)
    private val redeemButtonEnabledRelay = BehaviorRelay.createDefault(false)
    private val redeemButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val successMessageTextRelay = BehaviorRelay.createDefault("")
    private val successMessageVisibleRelay = BehaviorRelay.createDefault(false)

    /**
     * One-shot effects use publish relays so a view that resubscribes does not see them again.
     */
    private val navigateToRelay = PublishRelay.create<GiftCardsViewNavigation>()
    private val browseUrlRelay = PublishRelay.create<String>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val showInvalidGiftCardDialogRelay = PublishRelay.create<String>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()

    override val claimCodeTextChanged: Consumer<String> = claimCodeTextChangedRelay
    override val redeemButtonClicked: Consumer<Unit> = redeemButtonClickedRelay
    override val buyNowButtonClicked: Consumer<Unit> = buyNowButtonClickedRelay
    override val imeActionPressed: Consumer<ImeAction> = imeActionPressedRelay

    /**
     * Every output is delivered on the injected scheduler, which also times the debounce and the
     * success delay.
     */
    override val claimCodeText: Observable<String> = claimCodeTextRelay.observeOn(scheduler)
    override val claimCodeError: Observable<Option<String>> = claimCodeErrorRelay.observeOn(scheduler)
    override val redeemButtonEnabled: Observable<Boolean> = redeemButtonEnabledRelay.observeOn(scheduler)
    override val redeemButtonProgressVisible: Observable<Boolean> = redeemButtonProgressVisibleRelay.observeOn(scheduler)
    override val successMessageVisible: Observable<Boolean> = successMessageVisibleRelay.observeOn(scheduler)
    override val successMessageText: Observable<String> = successMessageTextRelay.observeOn(scheduler)
    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(scheduler)
    override val openBrowser: Observable<String> = browseUrlRelay.observeOn(scheduler)
    override val navigateTo: Observable<GiftCardsViewNavigation> = navigateToRelay.observeOn(scheduler)
    override val showInvalidGiftCardDialog: Observable<String> = showInvalidGiftCardDialogRelay.observeOn(scheduler)
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(scheduler)

    init {
        // replay().autoConnect() connects upstream on the first subscriber and shares the
        // formatted text with later ones: display, validation and the button reset.
        val sharedClaimCodeText = claimCodeTextChangedRelay.distinctUntilChanged().map(formatter::formatClaimCode).replay().autoConnect()
        disposables += sharedClaimCodeText.subscribe(claimCodeTextRelay)

        // Validation waits for 300 ms without edits. switchMap drops a pending result when newer
        // text arrives, so typing "AB" then "ABC" within 300 ms validates only "ABC".
        val sharedClaimCodeValidation = sharedClaimCodeText.debounce(300, TimeUnit.MILLISECONDS, scheduler).switchMap(validator::validateClaimCode).replay().autoConnect()
        // swap turns a Left error into a Right, so toOption gives Some(error) for an invalid code
        // and None for a valid one, which clears the error.
        disposables += sharedClaimCodeValidation.map { it.swap().toOption() }.subscribe(claimCodeErrorRelay)
        // Each edit disables the button until the new text is validated.
        disposables += sharedClaimCodeText.map { false }.subscribe(redeemButtonEnabledRelay)
        // A valid result re-enables the button; an invalid one leaves it disabled.
        disposables += sharedClaimCodeValidation.map { it.isRight() }.subscribe(redeemButtonEnabledRelay)

        // The gate reads the relay's current value when the trigger fires, so clicks or Done
        // presses during editing or the debounce wait are ignored.
        val onRedeemTaskTrigger = Observable.merge(
            redeemButtonClickedRelay, imeActionPressedRelay.filter { it == ImeAction.Done }
        ).filter { redeemButtonEnabledRelay.value == true }
        // Redeem the latest valid claim code whenever the button or the IME "Done" action fires
        // while the button is enabled
        disposables += onRedeemTaskTrigger.withLatestFrom(
            sharedClaimCodeValidation.map { it.toOption() }.flatten()
        ) { _, claimCode ->
            claimCode
        }.doOnNext {
            // The progress indicator is shown and the keyboard hidden before the redeem request
            // starts.
            redeemButtonProgressVisibleRelay.accept(true)
            hideKeyboardRelay.accept(Unit)
        }.switchMap(authentication::redeemGiftCard).doOnNext {
            // The progress indicator is hidden once a result arrives, whether it is a success or
            // an error.
            redeemButtonProgressVisibleRelay.accept(false)
        }.flatMapRight {
            // The "%1$s" placeholder in the success string is replaced with the redeemed amount,
            // formatted from cents.
            successMessageTextRelay.accept(
                resources.getString(R.string.fgc_gift_card_success).replace("%1\$s", formatter.formatCentsToSmartDollars(it))
            )
            successMessageVisibleRelay.accept(true)
            braze.incrementAttribute(BrazeManagerImpl.AppboyCustomAttributes.GiftCardsRedeemed, 1)
            trackEvent(Event.Click.GiftCardRedeemed)
            // After a successful redemption, the screen waits 3 seconds before going back so the
            // success message stays visible.
            Observable.just(GiftCardsViewNavigation.GoBack).delay(3, TimeUnit.SECONDS, scheduler)
        }.subscribe {
            when (it) {
                is Either.Right -> navigateToRelay.accept(it.b)
                is Either.Left -> {
                    // NotFound and InvalidGiftCard both use the message dialog, each with its own
                    // string, while ConnectivityProblem shows the connection error dialog instead.
                    when (it.a) {
                        is GiftCardsError.NotFound -> {
                            showInvalidGiftCardDialogRelay.accept(
                                resources.getString(R.string.fgc_invalid_code_error)
                            )
                        }
                        is GiftCardsError.InvalidGiftCard -> {
                            showInvalidGiftCardDialogRelay.accept(
                                resources.getString(R.string.fgc_gift_card_already_redeemed_error)
                            )
                        }
                        is GiftCardsError.ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
                    }
                }
            }
        }

        // Each buy-now click opens the localized purchase gift card URL in the browser.
        disposables += buyNowButtonClickedRelay.map {
            resources.getLocalizedUrl(Segment.PurchaseGiftCard)
        }.subscribe(browseUrlRelay)
        buyNowButtonClickedRelay.trigger(Event.Click.BuyGiftCard)
    }
}
