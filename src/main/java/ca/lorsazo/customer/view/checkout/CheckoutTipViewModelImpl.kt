/*
 * Drives the checkout tip picker: three preset tip buttons and a free-text custom tip field, kept
 * in sync with CheckoutPaymentManager. Every link is set up once in init as Rx subscriptions
 * between private relays, and each one is added to disposables. User input comes in through the
 * click, focus, text and IME relays. tipSelectedRelay holds the chosen option and
 * tipValueInCentsRelay the amount in cents, and each is sent to the payment manager only when it
 * changes. The custom field shows raw editable text while focused and formatted, capped currency
 * text once focus leaves.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.forceAsyncBoundary
import ca.lorsazo.customer.extras.extensions.relayObserveOn
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.CustomerTipMode
import ca.lorsazo.customer.services.CustomerTipOption
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

/**
 * The scheduler drives the hint timer, the text debounce and the async boundaries, and every
 * observable output is moved onto it.
 */
class CheckoutTipViewModelImpl(
    resources: Resources,
    val formatter: Formatter,
    paymentManager: CheckoutPaymentManager,
    val scheduler: Scheduler,
) : CheckoutTipViewModel() {

    companion object

    /**
     * Single holder of the tip amount in cents. Preset selection, the debounced custom text, focus
     * resets and the clear button all write here, and only distinct values reach setCustomerTip.
     */
    private val tipValueInCentsRelay = BehaviorRelay.create<Long>()

    private val customTipTextRelay = BehaviorRelay.create<String>()
    /**
     * Starts as false, so the unfocused-only streams fire once at subscription and the hint colour
     * starts as primaryBlack.
     */
    private val customTipFocusRelay = BehaviorRelay.createDefault<Boolean>(false)
    /**
     * Characters the custom field accepts: digits, both decimal separators and the formatter's
     * currency symbol.
     */
    private val customTipKeyListenerRelay = BehaviorRelay.createDefault<String>("0123456789.,${formatter.currencySymbol}")
    private val customTipHintTextRelay = BehaviorRelay.create<String>()
    private val customTipHintColorRelay = BehaviorRelay.create<Int>()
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
     * Current tip option. It is seeded from paymentManager.customerTipOption further down, and
     * until then the withLatestFrom streams that read it drop their events.
     */
    private val tipSelectedRelay = BehaviorRelay.create<CustomerTipOption>()
    private val customTipWithFilterRelay = BehaviorRelay.create<Boolean>()

    init {

        // The hint appears only after a 300 ms timer on the scheduler, and it shows a formatted
        // zero amount.
        disposables += Observable.timer(300, TimeUnit.MILLISECONDS, scheduler)
            .map {
                formatter.formatCentsToDollars(0L)
            }
            .subscribe(customTipHintTextRelay)

        // initialize
        disposables += paymentManager.customerTipOption
            .take(1)
            .filter { it == CustomerTipOption.CUSTOM }
            .map { paymentManager.customerTipValue }
            .subscribe(tipValueInCentsRelay)

        // Uses only the first emitted option. When that option is CUSTOM, the stored tip value is
        // shown as formatted custom text, so the field is filled on entry.
        disposables += paymentManager.customerTipOption
            .take(1)
            .filter { it == CustomerTipOption.CUSTOM }
            .map {
                formatter.formatCentsToDollars(paymentManager.customerTipValue)
            }
            .subscribe(customTipTextRelay)

        // select custom tip if focused
        disposables += customTipFocusRelay
            .filter { it }
            .withLatestFrom(tipSelectedRelay) { _, tip -> tip }
            .subscribe { tip ->
                tipSelectedRelay.accept(CustomerTipOption.CUSTOM)
                // Focusing the field while a preset is active switches to CUSTOM and zeroes the
                // amount. For example, with SECOND selected, focus gives option CUSTOM and value
                // 0, and the raw-text stream then shows an empty field.
                if (tip != CustomerTipOption.CUSTOM) { // reset tip value from preset tip options
                    tipValueInCentsRelay.accept(0)
                }
            }

        // hide keyboard
        disposables += imeActionPressedRelay
            .filter { it == ImeAction.Done }
            .map { Unit }
            .subscribe(hideKeyboardRelay)

        // hide keyboard
        disposables += tipSelectedRelay
            .filter { it != CustomerTipOption.CUSTOM }
            .map { Unit }
            .subscribe(hideKeyboardRelay)

        // hide keyboard
        disposables += customTipFocusRelay
            .filter { !it }
            .map { Unit }
            .subscribe(hideKeyboardRelay)

        // custom tip color
        disposables += customTipFocusRelay
            .map { isFocused ->
                when {
                    // Grey while focused, primaryBlack otherwise.
                    isFocused -> R.color.greyText
                    else -> R.color.primaryBlack
                }
            }
            .subscribe(customTipHintColorRelay)

        // custom clear button visibility
        disposables += customTipTextRelay
            .map {
                // The clear button shows whenever the custom text is non-empty, including
                // formatted text written back after focus loss.
                it.isNotEmpty()
            }
            .subscribe(customTipClearVisibleRelay)

        // clear tip amount
        disposables += customTipClearClickedRelay
            .subscribe {
                // Order matters here. The option is set to CUSTOM and the value to 0 before focus
                // is set true, so the raw-text stream sees CUSTOM with 0 and writes an empty
                // string into the field.
                tipSelectedRelay.accept(CustomerTipOption.CUSTOM)
                tipValueInCentsRelay.accept(0L)
                customTipFocusRelay.accept(true)
            }

        // tip button clicked
        disposables += tip1ButtonClickedRelay
            .map { CustomerTipOption.FIRST }
            .subscribe(tipSelectedRelay)

        disposables += tip2ButtonClickedRelay
            .map { CustomerTipOption.SECOND }
            .subscribe(tipSelectedRelay)

        disposables += tip3ButtonClickedRelay
            .map { CustomerTipOption.THIRD }
            .subscribe(tipSelectedRelay)

        // tip button selected state
        disposables += tipSelectedRelay
            .subscribe { tip ->
                tip1ButtonIsSelectedRelay.accept(tip == CustomerTipOption.FIRST)
                // At most one button is selected, and none is selected when the option is CUSTOM.
                tip2ButtonIsSelectedRelay.accept(tip == CustomerTipOption.SECOND)
                tip3ButtonIsSelectedRelay.accept(tip == CustomerTipOption.THIRD)
            }


        // update customer tip with selected tip option
        disposables += tipSelectedRelay
            .distinctUntilChanged()
            .map { paymentManager.getCustomerTipBySelectedOption(it) }
            .flatten()
            .subscribe(tipValueInCentsRelay)

        // format custom tip text when focus is lost
        disposables += customTipFocusRelay
            .forceAsyncBoundary(scheduler)
            .withLatestFrom(tipSelectedRelay)
            .distinctUntilChanged()
            .filter { (isFocused, tip) -> !isFocused && tip == CustomerTipOption.CUSTOM}
            .switchMap {
                // Runs when focus is lost while CUSTOM is selected. It reads the current text once
                // with take(1), parses it to cents, caps it with checkoutMaxTipValue, and writes
                // the formatted result back into the text.
                customTipTextRelay.take(1).map { customTip ->
                    formatter.checkoutTipStringToCents(customTip)
                }
            }
            .map { formatter.checkoutMaxTipValue(it) }
            .map {
                // Writing back into customTipTextRelay also passes through the debounced parser
                // below, so the capped amount becomes the stored tip value.
                formatter.formatCentsToDollars(it)
            }
            .subscribe(customTipTextRelay)

        // make custom tip text raw when focused
        disposables += customTipFocusRelay
            .withLatestFrom(tipSelectedRelay)
            .filter { (isFocused, tip) -> isFocused && tip == CustomerTipOption.CUSTOM }
            .withLatestFrom(tipValueInCentsRelay) { _, tip -> tip}
            .map {
                // While focused on CUSTOM, the field shows the amount without a currency symbol so
                // it can be edited. A zero amount shows as empty text rather than a formatted
                // zero.
                when (it) {
                    0L -> ""
                    else -> formatter.formatCentsToDollarsWithoutSymbol(it)
                }
            }
            .subscribe(customTipTextRelay)

        // update the customer tip with the latest text when the tip option is custom
        disposables += customTipTextRelay
            .debounce(300, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(tipSelectedRelay)
            .distinctUntilChanged()
            .filter { (_, tip) -> tip == CustomerTipOption.CUSTOM }
            .map { (customTip, _) ->
                formatter.checkoutTipStringToCents(customTip)
            }
            .subscribe(tipValueInCentsRelay)

        // update the custom tip text when the tip option is not custom
        disposables += tipValueInCentsRelay
            .forceAsyncBoundary(scheduler)
            .distinctUntilChanged()
            .withLatestFrom(tipSelectedRelay)
            .filter { (_, tip) -> tip != CustomerTipOption.CUSTOM }
            .map { (tip, _) ->
                formatter.formatCentsToDollars(tip)
            }
            .subscribe(customTipTextRelay)

        // Button labels depend on the tip mode. VALUE formats each option's own tip cents, and
        // PERCENTAGE takes labels from a string array resource.
        disposables += paymentManager.customerTipMode
            .map { mode ->
                when (mode) {
                    CustomerTipMode.VALUE -> listOf(
                        formatter.formatCentsToSmartDollars(CustomerTipOption.FIRST.tip),
                        formatter.formatCentsToSmartDollars(CustomerTipOption.SECOND.tip),
                        formatter.formatCentsToSmartDollars(CustomerTipOption.THIRD.tip),
                    )
                    CustomerTipMode.PERCENTAGE -> resources.getStringArray(R.array.vpt_tips_percentage)
                }
            }
            .subscribe { list ->
                tip1ButtonTextRelay.accept(list[0])
                // Needs the label list to hold at least three entries, one per button.
                tip2ButtonTextRelay.accept(list[1])
                tip3ButtonTextRelay.accept(list[2])
            }

        // True only while CUSTOM is selected and the field is focused. combineLatest waits until
        // tipSelectedRelay has its first value.
        disposables += Observables.combineLatest(
            tipSelectedRelay,
            customTipFocusRelay
        )
            .map { (tip, isFocused) -> tip == CustomerTipOption.CUSTOM && isFocused }
            .subscribe(customTipWithFilterRelay)

        // final values
        disposables += tipValueInCentsRelay
            .distinctUntilChanged()
            .subscribe {
                // Only a changed amount reaches the payment manager, so the feedback loops between
                // text and value don't repeat writes.
                paymentManager.setCustomerTip(it)
            }

        // Together with the subscription below, this keeps the option synced in both directions.
        // distinctUntilChanged on each side stops a value echoed back from the manager from being
        // written again.
        disposables += tipSelectedRelay
            .distinctUntilChanged()
            .subscribe { paymentManager.setCustomerTipOption(it) }


        // Every distinct option from the manager, including the first, replaces the local
        // selection.
        disposables += paymentManager.customerTipOption
            .distinctUntilChanged()
            .subscribe(tipSelectedRelay)

        // Reports each distinct tip amount as an analytics event.
        tipValueInCentsRelay
            .distinctUntilChanged()
            .capture {
                // The amount in cents is sent as its decimal string.
                GoogleTagManager.Capture.CheckoutTipChanged(it.toString())
            }

    }


    /**
     * Text, focus and the other Relay outputs are wrapped with relayObserveOn, so the view can
     * both push values into them and receive values on the scheduler.
     */
    override val customTipText: Relay<String> = customTipTextRelay.relayObserveOn(scheduler)
    override val customTipFocus: Relay<Boolean> = customTipFocusRelay.relayObserveOn(scheduler)
    override val customTipKeyListener: Relay<String> = customTipKeyListenerRelay.relayObserveOn(scheduler)
    override val customTipHintColor: Relay<Int> = customTipHintColorRelay.relayObserveOn(scheduler)
    override val customTipHintText: Relay<String> = customTipHintTextRelay.relayObserveOn(scheduler)
    override val customTipClearVisible: Relay<Boolean> = customTipClearVisibleRelay.relayObserveOn(scheduler)
    /**
     * Click and IME inputs are exposed only as Consumers of the raw relays, so the view can push
     * events but not observe them.
     */
    override val customTipClearClicked: Consumer<Unit> = customTipClearClickedRelay
    override val tip1ButtonClicked: Consumer<Unit> = tip1ButtonClickedRelay
    override val tip2ButtonClicked: Consumer<Unit> = tip2ButtonClickedRelay
    override val tip3ButtonClicked: Consumer<Unit> = tip3ButtonClickedRelay
    /**
     * Display-only outputs are plain Observables delivered on the scheduler.
     */
    override val tip1ButtonText: Observable<String> = tip1ButtonTextRelay.observeOn(scheduler)
    override val tip2ButtonText: Observable<String> = tip2ButtonTextRelay.observeOn(scheduler)
    override val tip3ButtonText: Observable<String> = tip3ButtonTextRelay.observeOn(scheduler)
    override val tip1ButtonIsSelected: Observable<Boolean> = tip1ButtonIsSelectedRelay.observeOn(scheduler)
    override val tip2ButtonIsSelected: Observable<Boolean> = tip2ButtonIsSelectedRelay.observeOn(scheduler)
    override val tip3ButtonIsSelected: Observable<Boolean> = tip3ButtonIsSelectedRelay.observeOn(scheduler)
    override val customTipWithFilter: Relay<Boolean> = customTipWithFilterRelay.relayObserveOn(scheduler)
    override val hideKeyboard: Observable<Unit> = hideKeyboardRelay.observeOn(scheduler)
    override val imeActionPressed: Consumer<ImeAction> = imeActionPressedRelay
    /**
     * The view can also set the option directly through this relay, and the value passes through
     * the same preset-to-amount mapping as a button click.
     */
    override val tipSelected: Relay<CustomerTipOption> = tipSelectedRelay.relayObserveOn(scheduler)
}
