/*
 * Drives the gift card screen reactively: view events enter through Consumer inputs backed by
 * relays, and the init block wires them into chains that format, debounce and validate the claim
 * code, redeem it, and emit state and one-shot events. State outputs are BehaviorRelays with
 * defaults, so a new subscriber gets the current value at once. Navigation, browser, keyboard and
 * dialog outputs are PublishRelays, seen only by those subscribed when they fire. The redeem chain
 * reads redeemButtonEnabledRelay directly, so that relay must be fed by the validation chains
 * built before it.
 */
package ca.lorsazo.customer.features.giftcard.ui

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.phone.IPhoneFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.giftcard.model.GiftCardsError
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.flatMapRight
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.analytics.braze.BrazeManager
import ca.lorsazo.customer.services.analytics.braze.IBrazeManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * The injected scheduler runs the debounce, the three-second delay and delivery of every output.
 */
class GiftCardsViewModelImpl(
    val formatter: ICurrencyFormatter,
    private val phoneFormatter: IPhoneFormatter,
    val validator: Validator,
    val preferences: Preferences,
    val authentication: Authentication,
    val resources: Resources,
    val remoteConfigService: RemoteConfigService,
    val braze: IBrazeManager,
    val scheduler: Scheduler
) : GiftCardsViewModel() {

    private val claimCodeTextChangedRelay = PublishRelay.create<String>()
    private val redeemButtonClickedRelay = PublishRelay.create<Unit>()
    private val buyNowButtonClickedRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()

    /**
     * Screen state starts as an empty code, no error, a disabled button, no spinner and a hidden,
     * empty success message.
     */
    private val claimCodeTextRelay = BehaviorRelay.createDefault("")
    private val claimCodeErrorRelay = BehaviorRelay.createDefault<Option<String>>(None)
    private val redeemButtonEnabledRelay = BehaviorRelay.createDefault(false)
    private val redeemButtonProgressVisibleRelay = BehaviorRelay.createDefault(false)
    private val successMessageTextRelay = BehaviorRelay.createDefault("")
    private val successMessageVisibleRelay = BehaviorRelay.createDefault(false)
    private val navigateToRelay = PublishRelay.create<GiftCardsViewNavigation>()
    private val browseUrlRelay = PublishRelay.create<String>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val showInvalidGiftCardDialogRelay = PublishRelay.create<String>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()

    init {
        // distinctUntilChanged skips repeated identical text, and replay().autoConnect() shares
        // one formatting pipeline: it connects on the first subscription and replays earlier
        // values to later subscribers.
        val formatted = claimCodeTextChangedRelay
            .distinctUntilChanged()
            .map(phoneFormatter::formatClaimCode)
            .replay()
            .autoConnect()

        // Feeds the formatted text back to the view through claimCodeText, so the field shows the
        // formatted form of what was typed.
        disposables += formatted.subscribe(claimCodeTextRelay)

        // For example, typing "A", "AB" and "ABC" 100 ms apart validates only "ABC", 300 ms after
        // the last keystroke; switchMap drops a validation still running when newer text gets
        // through.
        val validatedClaimCode = formatted
            .debounce(300, TimeUnit.MILLISECONDS, scheduler)
            .switchMap(validator::validateClaimCode)
            .replay()
            .autoConnect()

        // swap moves the failure message to the Right side, so toOption yields Some(message) on
        // failure and None on success, which clears the error.
        disposables += validatedClaimCode
            .map { it.swap().toOption() }
            .subscribe(claimCodeErrorRelay)

        // Enabled only while the latest validation succeeded and the text has not changed since.
        disposables += formatted
            .map { false }
            .subscribe(redeemButtonEnabledRelay)
        // Together with the chain above, each formatted change disables the button first, and only
        // a Right result for the debounced text enables it again; a Left leaves it false.
        disposables += validatedClaimCode
            .map { it.isRight() }
            .subscribe(redeemButtonEnabledRelay)

        // Done on the keyboard redeems exactly like the button. The paired code comes from the
        // last Right validation only. Triggers are dropped unless the button is enabled, so only
        // the validated code currently shown is redeemed.
        val triggerLogin = Observable.merge(
            redeemButtonClickedRelay,
            imeActionPressedRelay.filter { it == ImeAction.Done }
        ).filter { redeemButtonEnabledRelay.value == true }

        // Redeem with the latest valid claim code
        triggerLogin
            .withLatestFrom(validatedClaimCode.map { it.toOption() }.flatten()) { _, code -> code }
            .doOnNext {
                // Runs once per accepted trigger, before the request; the switchMap that follows
                // drops the result of a redemption still pending when another trigger arrives.
                redeemButtonProgressVisibleRelay.accept(true)
                hideKeyboardRelay.accept(Unit)
            }
            .switchMap(authentication::redeemGiftCard)
            .doOnNext { redeemButtonProgressVisibleRelay.accept(false) }
            .flatMapRight { amount ->
                successMessageTextRelay.accept(
                    resources.getString(R.string.fgc_gift_card_success).replace(
                        "%1\$s", formatter.formatCentsToSmartDollars(amount ?: 0L)
                    )
                )
                // The message above puts the formatted amount in place of the %1$s placeholder; a
                // null amount is shown as 0 cents.
                successMessageVisibleRelay.accept(true)
                // The Braze counter and the analytics event fire once for each successful
                // redemption, before the delayed navigation.
                braze.incrementAttribute(BrazeManager.BrazeCustomAttributes.GiftCardsRedeemed, 1)
                trackEvent(Event.Click.GiftCardRedeemed)
                // Go back once the success message has been shown for a while
                Observable.just(GiftCardsViewNavigation.GoBack).delay(3, TimeUnit.SECONDS, scheduler)
            }
            .subscribe {
                // A Right value carries the delayed GoBack, and a Left value carries a
                // GiftCardsError that is turned into a dialog.
                when (it) {
                    is Either.Right -> navigateToRelay.accept(it.b)
                    is Either.Left -> when (it.a) {
                        is GiftCardsError.NotFound -> {
                            // NotFound and InvalidGiftCard use the same dialog output and differ
                            // only in the message text.
                            showInvalidGiftCardDialogRelay.accept(
                                resources.getString(R.string.fgc_invalid_code_error)
                            )
                        }
                        is GiftCardsError.InvalidGiftCard -> {
                            showInvalidGiftCardDialogRelay.accept(
                                resources.getString(R.string.fgc_gift_card_already_redeemed_error)
                            )
                        }
                        is GiftCardsError.ConnectivityProblem -> {
                            // The connectivity case sends no text, so the view chooses what this
                            // dialog shows.
                            showConnectionErrorDialogRelay.accept(Unit)
                        }
                    }
                }
            }
            .let(disposables::plusAssign)

        // The purchase URL is read from remote config on each tap, so a config change between taps
        // is picked up.
        disposables += buyNowButtonClickedRelay
            .map { remoteConfigService.getGiftCardPurchaseUrl() }
            .subscribe(browseUrlRelay)
    }

    /**
     * Inputs are exposed only as Consumers, so the view can push events but cannot observe these
     * relays.
     */
    override val claimCodeTextChanged: Consumer<String> = claimCodeTextChangedRelay
    override val redeemButtonClicked: Consumer<Unit> = redeemButtonClickedRelay
    override val buyNowButtonClicked: Consumer<Unit> = buyNowButtonClickedRelay
    override val imeActionPressed: Consumer<ImeAction> = imeActionPressedRelay

    /**
     * These outputs are backed by BehaviorRelays, so subscribing immediately delivers the current
     * value, starting with the defaults set above.
     */
    override val claimCodeText: Observable<String> = claimCodeTextRelay.observeOn(scheduler)
    override val claimCodeError: Observable<Option<String>> = claimCodeErrorRelay.observeOn(scheduler)
    override val redeemButtonEnabled: Observable<Boolean> = redeemButtonEnabledRelay.observeOn(scheduler)
    override val redeemButtonProgressVisible: Observable<Boolean> = redeemButtonProgressVisibleRelay.observeOn(scheduler)
    override val successMessageVisible: Observable<Boolean> = successMessageVisibleRelay.observeOn(scheduler)
    override val successMessageText: Observable<String> = successMessageTextRelay.observeOn(scheduler)
    /**
     * These outputs are backed by PublishRelays, so an event emitted with no subscriber, such as
     * GoBack firing while the view is detached, is lost.
     */
    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(scheduler)
    override val openBrowser: Observable<String> = browseUrlRelay.observeOn(scheduler)
    override val navigateTo: Observable<GiftCardsViewNavigation> = navigateToRelay.observeOn(scheduler)
    override val showInvalidGiftCardDialog: Observable<String> = showInvalidGiftCardDialogRelay.observeOn(scheduler)
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(scheduler)
}
