/*
 * Backs an email input field: text typed into textChanged is debounced, normalized and passed to
 * the validator, and each result is published both as state and as an optional error message. View
 * events arrive through the Consumer properties, which are the relays themselves. Most outputs are
 * delivered on the injected scheduler. The validation chain is wired once at construction, so the
 * view may send text before it subscribes.
 */
package ca.lorsazo.customer.components.email

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.reactive.relayObserveOn
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import java.util.Locale
import java.util.concurrent.TimeUnit

class EmailComponentViewModelImpl(val validator: Validator, val scheduler: Scheduler) : EmailComponentViewModel() {

    private val textRelay = BehaviorRelay.create<String>()
    /**
     * Starts at true, so a new subscriber to enabled gets a value before any enabledChanged call.
     */
    private val enabledRelay = BehaviorRelay.createDefault(true)
    private val errorTextRelay = BehaviorRelay.create<Option<*>>()
    private val imeActionRelay = PublishRelay.create<ImeAction>()
    private val overrideImeActionsRelay = PublishRelay.create<Unit>()
    private val focusRelay = PublishRelay.create<Boolean>()
    private val onCreateViewRelay = PublishRelay.create<Unit>()
    private val requestFocusRelay = PublishRelay.create<Unit>()

    /**
     * A PublishRelay keeps nothing, so a subscriber to state sees only results validated after it
     * subscribes.
     */
    private val stateRelay = PublishRelay.create<Either<String, String>>()

    override val state: Observable<Either<String, String>> = stateRelay.observeOn(scheduler)
    override val text: Relay<String> = textRelay.relayObserveOn(scheduler)
    override val enabled: Observable<Boolean> = enabledRelay.observeOn(scheduler)
    override val errorText: Observable<Option<*>> = errorTextRelay.observeOn(scheduler)
    override val overrideImeAction: Observable<Unit> = overrideImeActionsRelay.observeOn(scheduler)
    override val focus: Observable<Boolean> = focusRelay.observeOn(scheduler)
    override val imeActionPressed: Consumer<ImeAction> = imeActionRelay
    override val textChanged: Consumer<String> = textRelay
    override val focusChanged: Consumer<Boolean> = focusRelay
    override val enabledChanged: Consumer<Boolean> = enabledRelay
    override val onCreateView: Consumer<Unit> = onCreateViewRelay
    override val requestFocus: Observable<Unit> = requestFocusRelay

    // Subscribing tells the view to hand its IME actions over to this component.
    override val imeAction: Observable<ImeAction>
        get() =
            Observable.just(Unit)
                .doOnSubscribe { overrideImeActionsRelay.accept(Unit) }
                .flatMap { imeActionRelay }
                .observeOn(scheduler)

    init {
        val duration = 300L
        val unit = TimeUnit.MILLISECONDS
        textRelay
            .debounce(duration, unit, scheduler)
            .map { it.lowercase(Locale.ROOT).trimEnd() }
            .flatMap { validator.validateEmail(it) }
            .replay()
            .autoConnect()
            .apply {
                // replay with autoConnect connects on this first subscription and replays to the
                // next, so each text is validated once and both relays see every result.
                disposables += subscribe(stateRelay)
                // swap then toOption turns a Left failure message into Some(message) and a Right
                // valid email into None, which clears the error.
                disposables += map { it.swap().toOption() }.subscribe(errorTextRelay)
                // Each onCreateView event triggers a focus request for the field.
                disposables += onCreateViewRelay.subscribe(requestFocusRelay)
            }
    }
}
