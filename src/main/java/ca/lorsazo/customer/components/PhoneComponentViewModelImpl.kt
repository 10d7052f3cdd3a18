/*
 * Formats phone-number input as the user types and validates it once typing pauses. Typed text is
 * formatted, and the result is written back into the same text relay. After 300 ms without a new
 * formatted value, that value is validated. The validation result is published as state, and its
 * left side also becomes the optional error text. The relays link view inputs (text, focus, IME
 * actions) to the observables the view reads, and each subscription made in init is added to
 * disposables.
 */
package ca.lorsazo.customer.components

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Validator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

class PhoneComponentViewModelImpl(
    validator: Validator,
    formatter: Formatter,
    scheduler: Scheduler
) : PhoneComponentViewModel() {

    /**
     * This is a behavior relay, so a new subscriber to text receives the latest value at once,
     * whether the user typed it or the formatter produced it.
     */
    private val textRelay = BehaviorRelay.create<String>()

    private val errorTextRelay = BehaviorRelay.create<Option<String>>()
    private val imeActionRelay = PublishRelay.create<ImeAction>()
    private val overrideImeActionsRelay = PublishRelay.create<Unit>()
    private val focusRelay = PublishRelay.create<Boolean>()
    /**
     * This is a publish relay, so state subscribers miss any results emitted before they
     * subscribe.
     */
    private val numberStateRelay = PublishRelay.create<Either<String, String>>()

    override val focus: Observable<Boolean> = focusRelay
    override val focusChanged: Consumer<Boolean> = focusRelay

    init {
        // Formatted text is fed back into the text relay; distinctUntilChanged stops the loop
        val formatted = textRelay.distinctUntilChanged()
            .flatMap { formatter.formatPhoneNumber(it) }
            .share()
        // The formatted stream is shared, so this write-back and the debounce below make
        // formatPhoneNumber run once per distinct text.
        disposables += formatted
            .observeOn(scheduler)
            .subscribe(textRelay)

        // Typing five digits in quick succession produces a single validation, of the last
        // formatted value.
        val debounce = formatted
            .debounce(300L, TimeUnit.MILLISECONDS, scheduler)

        // The validation stream is shared, so the state and error subscriptions together trigger
        // one validation per debounced value.
        val numberState = debounce
            .flatMap { validator.validatePhoneNumber(it) }
            .share()

        disposables += numberState
            .subscribe(numberStateRelay)

        // The left side of the validation result is the error message
        disposables += numberState
            .map { it.swap().toOption() }
            .observeOn(scheduler)
            .subscribe(errorTextRelay)
    }

    override val state: Observable<Either<String, String>> = numberStateRelay

    // Subscribing signals that IME actions are handled here instead of by default
    override val imeAction: Observable<ImeAction>
        get() = Observable.just(Unit)
            .doOnSubscribe { overrideImeActionsRelay.accept(Unit) }
            .flatMap { imeActionRelay }

    override val imeActionPressed: Consumer<ImeAction> = imeActionRelay
    override val overrideImeAction: Observable<Unit> = overrideImeActionsRelay
    override val textChanged: Consumer<String> = textRelay
    /**
     * This is the same relay as textChanged, so text written through either one is formatted
     * again.
     */
    override val text: Relay<String> = textRelay
    override val errorText: Observable<Option<String>> = errorTextRelay
}
