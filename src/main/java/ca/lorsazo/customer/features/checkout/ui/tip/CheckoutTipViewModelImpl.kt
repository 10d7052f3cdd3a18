/*
 * Drives the checkout courier tip picker, which has three preset tip buttons and a custom tip text
 * field. Private relays hold the UI state, and the public outputs re-emit them on the injected
 * scheduler. The init block maps paymentManager's courierTip, courierTips and selectedCourierTip
 * streams to the field text, the button labels and the selection flags. It sends clicks, focus
 * changes and IME actions back through updateSelectedCourierTip. Focus drives most of the flow:
 * gaining focus selects Custom(0) and shows the bare amount, while losing focus parses the text
 * into a Custom tip and hides the keyboard.
 */
package ca.lorsazo.customer.features.checkout.ui.tip

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.data.ICheckoutFormatter
import ca.lorsazo.customer.features.checkout.model.tip.CourierTip
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.reactive.relayObserveOn
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * The scheduler is used for every observeOn output, the hint timer and the keyboard delay; every
 * subscription made in init is added to the inherited disposables.
 */
internal class CheckoutTipViewModelImpl(
    private val currencyFormatter: ICurrencyFormatter,
    private val checkoutFormatter: ICheckoutFormatter,
    paymentManager: CheckoutPaymentManager,
    private val scheduler: Scheduler
) : CheckoutTipViewModel() {

    /**
     * Holds the field text, which comes from two sources: courierTip formatted with a symbol, and
     * the symbol-free amount written when the field gains focus.
     */
    private val customTipTextRelay = BehaviorRelay.create<String>()
    private val customTipFocusRelay = BehaviorRelay.createDefault(false)
    /**
     * Allowed input characters are the digits, '.' and ',' plus the currency symbol, so a "$"
     * formatter yields "0123456789.,$".
     */
    private val customTipKeyListenerRelay =
        BehaviorRelay.createDefault("$TIP_VALID_KEYS${currencyFormatter.getCurrencySymbol()}")
    private val customTipHintTextRelay = BehaviorRelay.create<String>()
    private val customTipHintAttrRelay = BehaviorRelay.create<Int>()
    private val customTipClearVisibleRelay = BehaviorRelay.create<Boolean>()
    private val customTipClearClickedRelay = PublishRelay.create<Unit>()
    private val tip1ButtonClickedRelay = PublishRelay.create<Unit>()
    private val tip2ButtonClickedRelay = PublishRelay.create<Unit>()
    private val tip3ButtonClickedRelay = PublishRelay.create<Unit>()
    private val tip1ButtonTextRelay = BehaviorRelay.create<String>()
    private val tip2ButtonTextRelay = BehaviorRelay.create<String>()
    private val tip3ButtonTextRelay = BehaviorRelay.create<String>()
    private val tip1ButtonIsSelectedRelay = BehaviorRelay.create<Boolean>()
    private val tip2ButtonIsSelectedRelay = BehaviorRelay.create<Boolean>()
    private val tip3ButtonIsSelectedRelay = BehaviorRelay.create<Boolean>()
    private val hideKeyboardRelay = PublishRelay.create<Unit>()
    private val imeActionPressedRelay = PublishRelay.create<ImeAction>()
    /**
     * True only while a Custom tip is selected and the field is focused.
     */
    private val customTipWithFilterRelay = BehaviorRelay.create<Boolean>()

    override val customTipText = customTipTextRelay.relayObserveOn(scheduler)
    override val customTipFocus = customTipFocusRelay.relayObserveOn(scheduler)
    override val customTipKeyListener = customTipKeyListenerRelay.relayObserveOn(scheduler)
    override val customTipHintText = customTipHintTextRelay.relayObserveOn(scheduler)
    override val customTipHintAttr = customTipHintAttrRelay.relayObserveOn(scheduler)
    override val customTipClearVisible = customTipClearVisibleRelay.relayObserveOn(scheduler)
    /**
     * Click and IME relays are exposed without a scheduler hop, so values pushed into them run the
     * init pipelines on the pushing thread.
     */
    override val customTipClearClicked = customTipClearClickedRelay
    override val tip1ButtonClicked = tip1ButtonClickedRelay
    override val tip2ButtonClicked = tip2ButtonClickedRelay
    override val tip3ButtonClicked = tip3ButtonClickedRelay
    override val tip1ButtonText =
        tip1ButtonTextRelay.observeOn(scheduler)
    override val tip2ButtonText =
        tip2ButtonTextRelay.observeOn(scheduler)
    override val tip3ButtonText =
        tip3ButtonTextRelay.observeOn(scheduler)
    override val tip1ButtonIsSelected =
        tip1ButtonIsSelectedRelay.observeOn(scheduler)
    override val tip2ButtonIsSelected =
        tip2ButtonIsSelectedRelay.observeOn(scheduler)
    override val tip3ButtonIsSelected =
        tip3ButtonIsSelectedRelay.observeOn(scheduler)
    /**
     * Each trigger (Done key, preset selection, blur) emits once, 16 ms later on the scheduler, so
     * several triggers in a row give several emissions.
     */
    override val hideKeyboard = hideKeyboardRelay
        .delay(KEYBOARD_DELAY, TimeUnit.MILLISECONDS, scheduler)
        .observeOn(scheduler)
    override val imeActionPressed = imeActionPressedRelay
    override val customTipWithFilter = customTipWithFilterRelay.relayObserveOn(scheduler)

    /**
     * The zero-amount hint appears 300 ms after construction.
     */
    init {
        // Show a zero amount as the custom tip hint
        Observable.timer(HINT_DELAY, TimeUnit.MILLISECONDS, scheduler)
            .map { currencyFormatter.formatCentsToDollars(0) }
            .subscribe(customTipHintTextRelay)
            .addTo(disposables)

        // Each distinct courierTip value is passed to capture as a CheckoutTipChanged event built
        // from its string form.
        paymentManager.courierTip
            .distinctUntilChanged()
            .capture {
                GoogleTagManager.Capture.CheckoutTipChanged(it.toString())
            }

        // distinctUntilChanged keeps an unchanged amount from rewriting the field text.
        paymentManager.courierTip
            .distinctUntilChanged()
            .map(currencyFormatter::formatCentsToDollars)
            .subscribe(customTipTextRelay).addTo(disposables)

        // Select an empty custom tip on focus
        customTipFocusRelay
            .filter { it }
            .withLatestFrom(paymentManager.selectedCourierTip, { _, tip -> tip })
            .subscribe { paymentManager.updateSelectedCourierTip(CourierTip.Custom(0)) }
            .addTo(disposables)

        //Hide the keyboard
        imeActionPressedRelay
            .filter { it == ImeAction.Done }
            .map { }
            .subscribe(hideKeyboardRelay)
            .addTo(disposables)

        // Choosing any non-Custom tip dismisses the keyboard.
        paymentManager.selectedCourierTip
            .filter { it !is CourierTip.Custom }
            .map { }
            .subscribe(hideKeyboardRelay)
            .addTo(disposables)

        // Losing focus also dismisses the keyboard.
        customTipFocusRelay
            .filter { !it }
            .map { }
            .subscribe(hideKeyboardRelay)
            .addTo(disposables)

        // Change color of custom tip hint color on focus
        customTipFocusRelay
            .map { if (it) R.attr.content_subdued else R.attr.content_default }
            .subscribe(customTipHintAttrRelay)
            .addTo(disposables)

        // Show and hide clear button on custom tip text change
        customTipTextRelay
            .map { it.isNotEmpty() }
            .subscribe(customTipClearVisibleRelay)
            .addTo(disposables)

        // Clear custom tip on button click
        customTipClearClickedRelay
            .subscribe {
                // Clearing resets the selection to Custom(0) and then re-emits focus true, which
                // reruns the focus pipelines; with courierTip at 0 the field text becomes "".
                paymentManager.updateSelectedCourierTip(
                    CourierTip.Custom(
                        0
                    )
                )
                customTipFocusRelay.accept(true)
            }
            .addTo(disposables)

        // Update selected CourierTip type
        tip1ButtonClickedRelay
            .withLatestFrom(paymentManager.courierTips)
            .map { (_, tipList) -> paymentManager.updateSelectedCourierTip(tipList[0]); tipList[0] }
            .subscribe()
            .addTo(disposables)

        // Each button indexes courierTips by position, so that list needs at least three entries,
        // and a click before courierTips has emitted is dropped by withLatestFrom.
        tip2ButtonClickedRelay
            .withLatestFrom(paymentManager.courierTips)
            .map { (_, tipList) -> paymentManager.updateSelectedCourierTip(tipList[1]); tipList[1] }
            .subscribe()
            .addTo(disposables)

        tip3ButtonClickedRelay
            .withLatestFrom(paymentManager.courierTips)
            .map { (_, tipList) -> paymentManager.updateSelectedCourierTip(tipList[2]); tipList[2] }
            .subscribe()
            .addTo(disposables)

        // Update tip button text
        paymentManager.courierTips
            .map { it.map { tip ->
                when (tip) {
                    is CourierTip.Percent -> with(CourierTip) { tip.getStringValue() }
                    else -> currencyFormatter.formatCentsToSmartDollars(with(CourierTip) { tip.getStringValue() }.toLong())
                } } }
            .subscribe {
                // Percent tips show their string value as is. Other tips parse that string as a
                // Long of cents and format it with formatCentsToSmartDollars. The list must hold
                // at least three entries.
                tip1ButtonTextRelay.accept(it[0])
                tip2ButtonTextRelay.accept(it[1])
                tip3ButtonTextRelay.accept(it[2])
            }
            .addTo(disposables)

        // Update tip button text isSelected status
        paymentManager.selectedCourierTip
            .withLatestFrom(paymentManager.courierTips)
            .subscribe {
                val selectedTip = it.first
                val tips = it.second
                // Each flag compares the selected tip with the entry at the same index, so a
                // Custom tip lights a button only if it equals that entry.
                tip1ButtonIsSelectedRelay.accept(selectedTip == tips[0])
                tip2ButtonIsSelectedRelay.accept(selectedTip == tips[1])
                tip3ButtonIsSelectedRelay.accept(selectedTip == tips[2])
            }
            .addTo(disposables)

        // On unfocus:
        // If Custom tip selected, update tip selection with entry text
        customTipFocusRelay.forceAsyncBoundary(scheduler)
            .withLatestFrom(paymentManager.selectedCourierTip)
            .distinctUntilChanged()
            .filter { (focus, tip) ->
                !focus && tip is CourierTip.Custom
            }
            .switchMap {
                // On blur with a Custom tip selected, the field's current text is read once,
                // converted to cents, narrowed to Int and committed as a new Custom tip.
                // forceAsyncBoundary moves this step onto the scheduler. distinctUntilChanged on
                // the focus and tip pair stops a repeated blur with the same selection from
                // committing again.
                customTipTextRelay
                    .take(1)
                    .map { tip ->
                        checkoutFormatter.checkoutTipStringToCents(tip)
                    }
            }.map { amount ->
                paymentManager.updateSelectedCourierTip(CourierTip.Custom(amount.toInt()))
            }
            .subscribe()
            .addTo(disposables)

        // On focus:
        // Change entry text to the tip amount without currency symbol
        customTipFocusRelay.withLatestFrom(
            paymentManager.selectedCourierTip
        ).filter { (focus, tip) ->
            focus && tip is CourierTip.Custom
        }.withLatestFrom(
            paymentManager.courierTip,
            { _, tip -> tip })
            .map { tip ->
                if (tip == 0L) {
                    ""
                } else {
                    // When the field gains focus on a Custom tip, a zero amount becomes an empty
                    // field so typing starts fresh; any other amount is shown without the currency
                    // symbol.
                    currencyFormatter.formatCentsToDollarsWithoutSymbol(tip)
                }
            }
            .subscribe(customTipTextRelay)
            .addTo(disposables)

        // If custom tip, debounce entry and convert it to cents
        customTipTextRelay.withLatestFrom(
            paymentManager.selectedCourierTip)
            .distinctUntilChanged()
            .filter { (_, tip) ->
                tip is CourierTip.Custom
            }
            .debounce(300L, TimeUnit.MILLISECONDS)
            .map { (text, _) ->
                checkoutFormatter.checkoutTipStringToCents(text)
            }
            .subscribe()
            .addTo(disposables)

        // Whether a custom tip is selected and focused
        Observables.combineLatest(
            paymentManager.selectedCourierTip,
            customTipFocusRelay
        ).map { (tip, focused) -> tip is CourierTip.Custom && focused }
            .subscribe(customTipWithFilterRelay)
            .addTo(disposables)
    }

    /**
     * HINT_DELAY and KEYBOARD_DELAY are in milliseconds; TIP_VALID_KEYS is prefixed to the
     * currency symbol to form the key listener.
     */
    companion object {
        private const val HINT_DELAY = 300L
        private const val KEYBOARD_DELAY = 16L
        private const val TIP_VALID_KEYS = "0123456789.,"
    }
}
